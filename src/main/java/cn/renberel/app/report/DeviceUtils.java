/*
 * Reads facts about the device, network, installed app and clock from the Android platform and
 * returns them as strings or numbers, mostly so that Tracker can collect them once in its init.
 * The methods are static and share no state. getUserAgent builds on getAndroidVersion and
 * getDeviceModel, and getCurrentTimeString and formatDate use getCurrentDate's kind of value. All
 * date text uses one pattern, "yyyy-MM-dd HH:mm:ss", so strings made here can be parsed back by
 * getSecondsBetween. Several methods swallow failures and return null, an empty string or 0
 * instead of throwing.
 */
package cn.renberel.app.report;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.renberel.app.log.AppLogger;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;

import com.meituan.android.walle.WalleChannelReader;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * 获取设备信息工具类
 */
public class DeviceUtils {

    /**
     * 获取设备ANDROID_ID
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads the identifier from TelephonyManager. Nothing here catches the SecurityException the
     * platform throws when phone-state permission is missing, so it reaches the caller.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    /**
     * 获取本机第一个非回环的IPv4地址
     */
    public static String getLocalIpAddress() {
        try {
            // Walks every interface and each of its addresses in enumeration order, and returns on
            // the first match, so at most one address is ever reported.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress().toString();
                    }

                }
            }
        } catch (SocketException ex) {
            AppLogger.debug("获取ip地址失败");
        }
        // Reached when no address matched or the interface listing failed.
        return null;
    }

    /**
     * 获得被调用的User-Agent
     */
    public static String getUserAgent() {
        // Produces text such as "Dalvik/1.6.0 (Linux; U;Android <release>;<model>)", with no space
        // after "U;" or the first ";".
        return "Dalvik/1.6.0 (Linux; U;" + getAndroidVersion() + ";" + getDeviceModel() + ")";
    }

    /**
     * 返回当前android机器的版本
     */

    public static String getAndroidVersion() {
        // Prefixes the raw release string, so a release of "R" becomes "Android R".
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 返回移动设备的品牌；
     */

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }


    /**
     * 返回移动设备的型号；
     */

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }


    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Activity context) {
        // Needs an Activity rather than any Context, which is why Tracker.init casts its context.
        return ScreenUtils.getScreenWidth(context);
    }

    /**
     * 获取屏幕高度
     */

    public static int getScreenHeight(Activity context) {
        return ScreenUtils.getScreenHeight(context);
    }


    /**
     * 返回当前程序版本名
     */
    public static String getAppVersionName(Context context) {
        // Starts as "", so a failed package lookup also returns "".
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo( context.getPackageName(), 0);
            versionName = pi.versionName;
            // Folds a null or empty versionName into "", so callers never see null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * 获取手机运营商代码（IMSI第4、5位）
     */
    public static String getOperatorCode(Context context) {

        // Reads the IMSI through TelephonyManager, which likewise needs phone-state permission.
        TelephonyManager telemanager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telemanager.getSubscriberId();
        // A null IMSI becomes the literal "Unknown". A non-null IMSI shorter than 6 characters is
        // returned unchanged.
        if (imsi == null) {
            imsi = "Unknown";
        } else if (imsi.length() >= 6) {
            // For IMSI "123456789012345", the first five characters are "12345", and characters 3
            // and 4 give "45".
            String operCode = imsi.substring(0, 5);
            imsi = operCode.substring(3, 5);
        }
        return imsi;
    }


    /**
     * 获取网络类型
     */
    public static String getNetworkTypeName(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which is mapped to "".
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.getTypeName();
        }
        return "";
    }

    public static String getChannel(Context context) {
        return WalleChannelReader.getChannel(context.getApplicationContext());
    }


    /**
     * 获取系统时间
     */
    public static String getCurrentTimeString() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and so
        // cannot be shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(getCurrentDate());
    }


    /**
     * 取得两个时间之间的秒数（lTime - mTime）
     */
    public static double getSecondsBetween(String lTime, String mTime) {

        long nowTime = 0;
        double seconds = 0;
        // This formatter uses the default locale, unlike the others in this class, and expects
        // exactly the pattern that formatDate writes.
        SimpleDateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        try {
            Date parse = df.parse(lTime);
            Date parse1 = df.parse(mTime);

            // The millisecond difference is divided by 1000 as a long before it becomes a double,
            // so the result is always whole seconds. With lTime 30 s after mTime the result is
            // 30.0; with lTime earlier it is negative.
            nowTime = (parse.getTime() - parse1.getTime()) / 1000;

            seconds = nowTime;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Stays 0 if either string fails to parse, so 0 does not by itself mean that the two times
        // are equal.
        return seconds;
    }

    public static Date getCurrentDate() {
        return new Date(System.currentTimeMillis());
    }

    public static String formatDate(Date date) {
        // Uses the same pattern as getCurrentTimeString, so the two give the same text for the
        // same instant.
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 取得两个时间之间的毫秒数
     */

    public static long getMillisBetween(Date start, Date end) {
        long millis = 0;
        // Returns 0 when either end is missing. Tracker relies on this while endTime is still
        // null, so stay time is "0" until endSession runs.
        if (start != null && end != null) {
            millis = end.getTime() - start.getTime();
        }
        return millis;
    }

    /**
     * 获取系统SDK版本
     */
    public static int getSdkVersion() {
        int result = 0;
        try {
            // Parses the string form of the SDK level and falls back to 0 if parsing raises
            // NumberFormatException.
            result = StringUtils.parseInt(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException nfex) {
            result = 0;
        }
        return result;
    }
}
