/*
 * Static helpers over Android system services: error toasts chosen by exception type, network
 * type, screen metrics and unit conversion, status bar height, phone and SIM numbers, package
 * version info, launching an APK install, and toggling the soft keyboard. Each call looks up what
 * it needs from the given Context, and the screen helpers each read a fresh DisplayMetrics
 * snapshot. The version and status-bar helpers return -1 or an empty string on failure instead of
 * throwing.
 */
package cn.renberel.app.common;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.renberel.app.R;

import cn.renberel.app.log.AppLogger;

import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 系统相关工具类
 */
public class SystemHelper {
    private final static String TAG = "SystemHelper";

    /**
     * Private, so the class is used only through its static methods.
     */
    private SystemHelper() {

    }

    /**
     * Builds "(status) message" and shows it as a short toast; the status prefix is left out when
     * status is -100, which is the value showError passes.
     */
    public static void showErrorToast(Context context, int status, Throwable ex) {
        StringBuilder buffer = new StringBuilder();
        // -100 表示不显示状态码
        if (status != -100) {
            buffer.append("(").append(status)
                    .append(") ");
        }
        // Order matters: SocketTimeoutException, FileNotFoundException and
        // UnsupportedEncodingException are all IOException subclasses, so their checks must run
        // before the general IOException branch, and encoding errors are excluded there so they
        // map to the data-parsing message.
        if (ex instanceof ConnectTimeoutException) {
            buffer.append(context.getResources().getString(R.string.network_not_connected));
        } else if (ex instanceof NetworkErrorException) {
            buffer.append(context.getResources().getString(R.string.network_not_connected));
        } else if (ex instanceof SocketTimeoutException) {
            buffer.append(context.getResources().getString(R.string.socket_exception));
        } else if (ex instanceof FileNotFoundException) {
            buffer.append(context.getResources().getString(R.string.file_notfound_exception));
        } else if (ex instanceof IOException && !(ex instanceof UnsupportedEncodingException)) {
            buffer.append(context.getResources().getString(R.string.io_exception));
        } else if (ex instanceof JsonParseException) {
            buffer.append(context.getResources().getString(R.string.data_parser_exception));
        } else if (ex instanceof UnsupportedEncodingException) {
            buffer.append(context.getResources().getString(R.string.data_parser_exception));
        } else {
            // A null throwable or any unlisted type gets the generic message.
            buffer.append(context.getResources().getString(R.string.unknown_exception));
        }
        Toast.makeText(context, buffer.toString(), Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, Throwable ex) {
        showErrorToast(context, -100, ex);
    }

    /**
     * 获取当前网络状态（移动网络，无线网络，无网络</br>
     * wifi 优先</br>
     * 当前版本不考虑wimax网络
     *
     * @return 1 为wifi，0 为移动网络，-1 为无网络
     */
    public static int getNetworkType(Context context) {
        // Wi-Fi is checked first, so a device connected to both reports 1. Any exception, for
        // instance when a network type has no NetworkInfo, is logged and the method returns -1.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return -1;
            }
            NetworkInfo.State wifiState = (manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)).getState();
            if (NetworkInfo.State.CONNECTED == wifiState) {
                return 1;
            }

            NetworkInfo.State mobileState = (manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)).getState();
            if (NetworkInfo.State.CONNECTED == mobileState) {
                return 0;
            }
        } catch (Exception e) {
            AppLogger.log("Exception:" + e);
        }

        // Reached when neither connection is CONNECTED.
        return -1;
    }

    /**
     * Fills a new DisplayMetrics from the default display on every call.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 获取当前屏幕的逻辑密度
     */
    public static float getDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    /**
     * 获取当前屏幕的密度DPI
     */
    public static int getDensityDpi(Context context) {
        return getDisplayMetrics(context).densityDpi;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = SystemHelper.getDensity(context);
        // Adding 0.5 before the int cast rounds to the nearest value for positive input. Example:
        // 100 px at density 3.0 is 33.33 + 0.5 = 33.83, giving 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = SystemHelper.getDensity(context);
        // Example: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static int px2sp(Context context, float pxValue) {
        // Uses scaledDensity, which includes the user's font size setting, so sp results follow
        // that setting while the dp results do not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int sp2px(Context context, float dipValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dipValue * fontScale + 0.5f);
    }

    /**
     * 获取状态栏高度(Android Framework隐藏API)
     *
     * @return 获取失败时返回 -1
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the framework's internal dimen resource id by reflection and resolves it to
        // pixels; any failure along the way leaves -1.
        final String clz = "com.android.internal.R$dimen";
        final String field = "status_bar_height";
        int statusBarHeight = -1;
        try {
            Class<?> dimenClz = Class.forName(clz);
            Object obj = dimenClz.newInstance();
            Field dimeField = dimenClz.getField(field);
            // The field holds an int resource id, which is read through toString and parsed back.
            int id = Integer.parseInt(dimeField.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获取手机号
     */
    public static String getPhoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns whatever the telephony service reports, which can be null when no number is
        // available.
        return tm.getLine1Number();
    }


    /**
     * 获取sim卡编号
     */
    public static String getSimSerialNumber(Context context) {
        String number;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        number = tm.getSimSerialNumber();
        return number;
    }

    /**
     * 得到客户端的版本号
     */
    public static int getVersionCode(Context context) {
        PackageManager manager;
        PackageInfo info;
        // -1 marks a failed lookup.
        int code = -1;
        try {
            manager = context.getPackageManager();
            info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }

        return code;
    }

    /**
     * 得到客户端的版本名
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // On failure the initial empty string is returned.
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }

        return versionName;
    }

    /**
     * 安装应用程序
     *
     * @param path apk文件路径
     */
    public static void installApk(Context context, String path) {
        // Does nothing if the file is absent; otherwise asks the system to open it as an APK
        // install through a file URI.
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }

    }

    /**
     * 切换软键盘的显示
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows: calling it while the keyboard is open hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
