/*
 * Location task fixed to the GPS provider. Each platform Location it receives becomes a
 * GeoLocation result holding latitude, longitude, accuracy and the fix time; the fetching itself
 * is left to the parent class.
 */
package com.renberel.supplier.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.renberel.supplier.core.model.GeoLocation;
import com.renberel.supplier.core.model.LocationResult;

/**
 * feature: get update data from gps location
 *
 */
public class GpsLocationTask extends LocationProviderTask {

    public GpsLocationTask(Context context) {
        super(context);
    }

    @Override
    protected String getProvider() {
        return LocationManager.GPS_PROVIDER;
    }

    @Override
    protected LocationResult toResult(Location entity) {
        // Casting accuracy to int truncates the fractional metres, so 12.7 becomes 12.
        return new GeoLocation(entity.getLatitude(), entity.getLongitude(),
                (int) entity.getAccuracy(), entity.getTime());
    }

}
