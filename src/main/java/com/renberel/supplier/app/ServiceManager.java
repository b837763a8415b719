package com.renberel.supplier.app;

import android.content.Context;

import com.renberel.supplier.config.ConfigService;
import com.renberel.supplier.dataservice.cache.MapiCacheService;
import com.renberel.supplier.dataservice.http.HttpService;
import com.renberel.supplier.dataservice.http.impl.DefaultHttpService;
import com.renberel.supplier.dataservice.mapi.impl.MapiOriginalService;
import com.renberel.supplier.location.LocationService;
import com.renberel.supplier.monitor.core.MonitorService;

import java.util.HashMap;

/**
 * Registry of the application's services by name. Each service is created on its first request
 * and the same instance is returned afterwards.
 */
public class ServiceManager {
    private final Context context;
    private final HashMap<String, Object> services = new HashMap<String, Object>();

    public ServiceManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null for an unknown name. "mapi" is the same handler as "mapi_original". A null
     * result is not cached, so such a name is looked up again on every call.
     */
    public synchronized Object getService(String name) {
        Object service = services.get(name);
        if (service == null) {
            service = createService(name);
            if (service != null)
                services.put(name, service);
        }
        return service;
    }

    private Object createService(String name) {
        if ("monitor".equals(name))
            return new MonitorService();
        if ("config".equals(name))
            return new ConfigService(context);
        if ("location".equals(name))
            return new LocationService();
        if ("mapi_cache".equals(name))
            return new MapiCacheService();
        if ("http".equals(name))
            return new DefaultHttpService();
        if ("mapi_original".equals(name))
            return new MapiOriginalService(context, (HttpService) getService("http"),
                    (ConfigService) getService("config"));
        if ("mapi".equals(name))
            return getService("mapi_original");
        return null;
    }

    /**
     * Called when the last activity is gone. The monitor is paused and the mapi channel
     * deactivated; the instances are kept, so getService keeps returning the same objects.
     */
    public synchronized void stopAll() {
        for (Object service : services.values()) {
            if (service instanceof MonitorService)
                ((MonitorService) service).setPaused(true);
            else if (service instanceof MapiOriginalService)
                ((MapiOriginalService) service).setActive(false);
        }
    }
}
