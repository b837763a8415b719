/*
 * Shows toasts from any thread by posting to the main looper. One short and one long Toast are
 * reused, so a new message replaces the text of the toast on screen instead of stacking.
 * showNetworkError shares the long toast with showLongToast.
 */
package cn.renberel.app.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.renberel.app.base.AppApplication;

/**
 * toast工具类
 */

public class ToastUtils {
    /**
     * Created lazily on the main thread and then reused.
     */
    private static Toast shortToast;
    private static Toast longToast;
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread whatever thread calls in.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShortToast(final String message) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The first call creates the toast; later calls only swap its text, so a second
                // message while one is showing replaces it.
                if (shortToast == null) {
                    shortToast = Toast.makeText(AppApplication.mContext, message, Toast.LENGTH_SHORT);
                } else {
                    shortToast.setText(message);
                }

                shortToast.show();
            }
        });
    }

    public static void showLongToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (longToast == null) {
                    longToast = Toast.makeText(AppApplication.mContext, message, Toast.LENGTH_LONG);
                } else {
                    longToast.setText(message);
                }

                longToast.show();
            }
        });
    }

    public static void showNetworkError() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (longToast == null) {
                    longToast = Toast.makeText(AppApplication.mContext, "网络出错了", Toast.LENGTH_LONG);
                } else {
                    longToast.setText("网络出错了");
                }

                longToast.show();
            }
        });
    }
}
