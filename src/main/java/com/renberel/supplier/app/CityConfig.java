package com.renberel.supplier.app;

import android.content.Context;

import com.renberel.supplier.dto.City;
import com.renberel.supplier.util.FileUtil;

/**
 * Current city, read from the "city.dat" file written with FileUtil.saveObject.
 */
public class CityConfig {
    private static final String FILE_NAME = "city.dat";

    private final Context context;
    private City city;

    public CityConfig(Context context) {
        this.context = context;
    }

    /**
     * Never null. When no city is stored (or the file holds something else) a City with id 0 is
     * returned, and the file is read again on the next call.
     */
    public City getCity() {
        if (city == null) {
            Object stored = FileUtil.readObject(context, FILE_NAME);
            if (stored instanceof City)
                city = (City) stored;
            else
                return new City();
        }
        return city;
    }
}
