package com.renberel.supplier.monitor.core;

import com.renberel.supplier.util.AppLog;
import com.renberel.supplier.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Measures how long the application stays active. Each active period, from setPaused(false) to
 * setPaused(true), becomes one pending record; flush writes the pending records to the log and
 * drops them.
 */
public class MonitorService {
    private static final String TAG = "monitor";

    private final List<String> pending = new ArrayList<String>();
    // starts paused, so the first setPaused(false) opens the first period
    private boolean paused = true;
    private long activeSince;

    public synchronized void setPaused(boolean paused) {
        if (this.paused == paused)
            return;
        this.paused = paused;
        long now = System.currentTimeMillis();
        if (paused) {
            // e.g. "active 2015-06-30 12:00:00 for 65000ms"
            pending.add("active " + DateUtil.format(new Date(activeSince), "yyyy-MM-dd HH:mm:ss")
                    + " for " + (now - activeSince) + "ms");
        } else {
            activeSince = now;
        }
    }

    public synchronized void flush() {
        for (String record : pending)
            AppLog.info(TAG, record);
        pending.clear();
    }
}
