package cn.renberel.app.log;

import android.util.Log;

import cn.renberel.app.base.AppApplication;

import com.umeng.analytics.MobclickAgent;

/**
 * 日志工具类
 * <p>
 * Messages go to logcat under one tag; onEvent also counts the event in UMeng analytics.
 */
public class AppLogger {
    private static final String TAG = "AppLogger";

    public static void log(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Logs the page that has just been opened, for example the simple class name of an activity.
     */
    public static void logPage(String pageName) {
        Log.i(TAG, "page:" + pageName);
    }

    /**
     * 统计自定义事件
     * <p>
     * The event is counted against the application context, so it can be called from adapters and
     * views that hold no context of their own.
     */
    public static void onEvent(String eventId) {
        Log.i(TAG, "event:" + eventId);
        if (AppApplication.mContext != null) {
            MobclickAgent.onEvent(AppApplication.mContext, eventId);
        }
    }
}
