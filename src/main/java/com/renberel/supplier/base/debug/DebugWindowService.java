package com.renberel.supplier.base.debug;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renberel.supplier.util.AppLog;

/**
 * Keeps the quiet debug window on screen while it runs. BevaApplication starts it in debuggable
 * builds and stops it on terminate.
 */
public class DebugWindowService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            DebugWindowManager.showDebugWindowQuiet(this);
        } catch (RuntimeException e) {
            // Adding an overlay window fails without the permission to draw over other apps.
            // The window was recorded before the add, so forget it and give up.
            AppLog.warn("debug", "debug window not shown", e);
            DebugWindowManager.setDebugWindow(null);
            DebugWindowManager.setDebugLayoutParams(null);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        DebugWindowManager.removeDebugWindow(this);
        super.onDestroy();
    }
}
