/*
 * Collects device and app identifiers: a sanitized model name, a channel string read from the
 * "channel" asset, a telephony device id cached in a file, a persistent UUID kept in shared
 * preferences, package version data and screen metrics. Most values sit in static fields that are
 * filled on first call and reused afterwards. Nearly every lookup goes through
 * BevaApplication.getInstance(), so the application instance must exist before these methods run.
 * The device-id path reads the cache file first and queries TelephonyManager only when no file
 * exists, then writes a new file.
 */
package com.renberel.supplier.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.renberel.supplier.base.BevaApplication;
import com.renberel.supplier.util.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

public final class DeviceInfo {

    // client id
    private static String clientTag = null;
    private static boolean loaded = false;
    private static String deviceModel = null;

    private static String uuid = null;
    private static String fallbackUuid = null;

    private static String imei = null;
    private static String cachedString = null;

    private static String channel = null;

    /**
     * Holds the result of the first successful package lookup; while it stays null, each call
     * repeats the lookup.
     */
    private static PackageInfo packageInfo = null;

    private static String screenInfo = null;

    /**
     * Set only after the asset has been opened and read without an exception, so a failed attempt
     * is retried on the next call.
     */
    private static boolean channelLoaded = false;

    public static String getPlaceholder() {
        return "";
    }


    public static void setClientTag(String tag) {
        clientTag = tag;
    }

    /**
     * Returns the device id from resolveImei, not the clientTag field; getClientId returns the
     * value stored by setClientTag.
     */
    public static String getClientTag() {
        return resolveImei();
    }

    public static String getDeviceModel() {
        if (deviceModel == null)
            deviceModel = sanitize(Build.MODEL);
        return deviceModel;
    }

    public static String getClientId() {
        return clientTag;
    }

    /**
     * Keeps ASCII letters, digits and the characters . _ - /, turns spaces into underscores and
     * drops everything else, e.g. "Pixel 7 (Pro)" becomes "Pixel_7_Pro".
     */
    private static String sanitize(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if ((c >= 'a') && (c <= 'z')) {
                sb.append(c);
            } else if ((c >= 'A') && (c <= 'Z')) {
                sb.append(c);
            } else if ((c >= '0') && (c <= '9')) {
                sb.append(c);
            } else if ((c == '.') || (c == '_') || (c == '-') || (c == '/')) {
                sb.append(c);
            } else if (c == ' ') {
                sb.append('_');
            }
        }
        return sb.toString();
    }

    public static String getChannel() {
        if (channelLoaded) return channel;
        try {
            // A missing asset makes open throw; the catch then returns "" without setting
            // channelLoaded.
            InputStream in = BevaApplication.getInstance().getAssets().open("channel");
            if (in != null) {
                try {
                    // Only one read of at most 256 bytes is made, so any content that call does
                    // not return is ignored.
                    byte[] buff = new byte[256];
                    int readBytes = in.read(buff);
                    if (readBytes > 0) {
                        // Sanitizing strips a trailing newline or other stray characters from the
                        // asset text.
                        channel = sanitize(new String(buff, 0, readBytes));
                    }
                } finally {
                    in.close();
                }
            }
            channelLoaded = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }

        return channel;
    }

    public static String resolveImei() {
        // The release, model and brand form the key that ties the cached id to this build, capped
        // at 64 characters.
        String buildInfo = android.os.Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + Build.BRAND;

        if (buildInfo.length() > 64) {
            buildInfo = buildInfo.substring(0, 64);
        }

        int n = buildInfo.indexOf('\n');
        if (n >= 0) {
            // The key must stay on one line because the cache file uses newlines to separate its
            // two entries.
            buildInfo = buildInfo.replace('\n', ' ');
        }

        // Cache file layout is the build key, a newline, the device id and a newline.
        File cacheFile = new File(BevaApplication.getInstance().getCacheDir(), "cached_imei");

        if (cacheFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(cacheFile);
                byte[] buff = new byte[1024];
                int readBytes;
                try {
                    readBytes = fis.read(buff);
                } finally {
                    fis.close();
                }
                // An empty file (read returns -1) or a body with fewer than two newlines throws
                // here or in substring; the catch logs it and the method returns the id field's
                // current value.
                String body = new String(buff, 0, readBytes, "UTF-8");
                int firstLine = body.indexOf('\n');
                String origBuild = body.substring(0, firstLine);
                int secondLine = body.indexOf('\n', firstLine + 1);
                String cachedImei = body.substring(firstLine + 1, secondLine);
                // the cached value only counts for the same build
                imei = buildInfo.equals(origBuild) ? cachedImei : null;
                // On a key mismatch the stale file is deleted and the method recurses, and the
                // second pass finds no file and queries TelephonyManager; if the delete fails,
                // null is returned.
                if (imei == null && cacheFile.delete()) {
                    return resolveImei();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (imei != null) {
            return imei;
        } else {
            try {
                TelephonyManager telephonyMgr = (TelephonyManager) BevaApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                imei = telephonyMgr.getDeviceId();
                // Ids shorter than 8 characters are discarded and never written to the cache.
                if (imei != null && imei.length() < 8) {
                    imei = null;
                } else if (imei != null) {
                    FileOutputStream fos = null;
                    try {
                        cacheFile = new File(BevaApplication.getInstance().getCacheDir(), "cached_imei");
                        fos = new FileOutputStream(cacheFile);
                        fos.write((buildInfo + "\n" + imei + "\n").getBytes("UTF-8"));
                    } catch (Throwable ignored) {
                        // failing to cache the value is not fatal
                    } finally {
                        try {
                            fos.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return imei;
    }

    public static String getUuid() {
        return loadUuid();
    }

    /**
     * Lookup order is the in-memory field, then the "uuid" preference, then the fallback value,
     * and any of these that is not a well-formed UUID is replaced. For example, a stored "abc"
     * fails UUID.fromString, so a random UUID is generated and overwrites it. Returns null only
     * when there is no application instance.
     */
    public static String loadUuid() {

        if (uuid == null) {
            BevaApplication app = BevaApplication.getInstance();
            if (app == null) return null;

            SharedPreferences sp = app.getApplicationContext().getSharedPreferences(
                    "bookinguuid", Context.MODE_PRIVATE);

            String uuidStr = sp.getString("uuid", "");
            if (TextUtils.isEmpty(uuidStr)) {
                uuidStr = getFallbackUuid();
                if (!TextUtils.isEmpty(uuidStr)) {
                    // commit writes synchronously, so the value is stored before this method
                    // returns.
                    sp.edit().putString("uuid", uuidStr).commit();
                }
            }

            if (!TextUtils.isEmpty(uuidStr)) {
                try {
                    // Parsed only to check the format; the parsed UUID itself is discarded.
                    UUID.fromString(uuidStr);
                } catch (Exception e) {
                    uuidStr = null;
                }
            }

            if (TextUtils.isEmpty(uuidStr)) {
                uuidStr = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("uuid", uuidStr);
                editor.commit();
            }

            uuid = uuidStr;
        }
        return uuid;
    }

    // device uuid
    private static String getFallbackUuid() {
        return fallbackUuid;
    }

    private static PackageInfo getPackageInfo2() {
        if (packageInfo == null) {
            try {
                BevaApplication app = BevaApplication.getInstance();
                packageInfo = app.getPackageManager().getPackageInfo(
                        app.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return packageInfo;
    }

    public static String getVersionName() {
        return getPackageInfo2().versionName;
    }

    public static int getVersionCode() {
        return getPackageInfo2().versionCode;
    }

    public static String getAppVersionName() {
        return getPackageInfo2().versionName;
    }

    public static String getScreenInfo() {

        // Recomputed while the cached string is empty, e.g. a 1080x1920 display at density 3.0
        // gives "screenwidth=1080&screenheight=1920&screendensity=3.0".
        if (TextUtils.isEmpty(screenInfo)) {
            final DisplayMetrics dm = BevaApplication.getInstance().getResources().getDisplayMetrics();
            StringBuilder builder = new StringBuilder();
            builder.append("screenwidth=").append(dm.widthPixels);
            builder.append("&screenheight=").append(dm.heightPixels);
            builder.append("&screendensity=").append(dm.density);
            screenInfo = builder.toString();
        }

        return screenInfo;
    }

    public static boolean isCompatible() {
        // True whenever AppLog.minLevel is below Integer.MAX_VALUE.
        return (AppLog.minLevel < Integer.MAX_VALUE);
    }

    @Deprecated
    public static String getLegacyImei() {
        synchronized (DeviceInfo.class) {
            return "460000000000000";
        }
    }

    public static String getUserAgent() {
        return "MApi 1.1 (com.renberel.supplier.v1 7.0.0 databank-m beva client; Android 4.3)";
    }

}
