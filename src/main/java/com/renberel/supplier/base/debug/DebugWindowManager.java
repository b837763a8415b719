/*
 * Keeps at most one GA overlay and one debug overlay in static fields, and adds or removes them
 * through a WindowManager cached from the first Context passed in. The debug overlay has two
 * forms. showDebugWindowQuiet adds the quiet form. showDebugWindow swaps in the full monitor form,
 * only when an overlay already exists, and starts the ServiceReader service. hideDebugWindow swaps
 * back to the quiet form and stops that service, and removeDebugWindow drops the overlay
 * altogether. showServerError and showServerResponse write HTTP results into the overlay's text
 * views, and do nothing unless the app reports itself debuggable and the overlay has a debug text
 * view.
 */
package com.renberel.supplier.base.debug;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.renberel.supplier.base.BevaApplication;
import com.renberel.supplier.base.debug.monitor.ServiceReader;
import com.renberel.supplier.dataservice.http.HttpRequest;
import com.renberel.supplier.util.format.TextFormatter;

public class DebugWindowManager {
    /**
     * Both checks read only the static fields, so they reflect views added or removed through this
     * class and nothing else.
     */
    public static boolean isGaWindowShown() {
        return gaWindow != null;
    }

    public static boolean isDebugWindowShown() {
        return debugWindow != null;
    }

    /**
     * gaLayoutParams is kept here, so showing the GA window again reuses the position and size
     * computed the first time.
     */
    public static void hideGaWindow(Context context) {
        if (gaWindow != null) {
            getWindowManager(context).removeView(gaWindow);
            gaWindow = null;
        }
    }

    /**
     * The params are cleared as well, so the next show builds fresh ones; the ServiceReader stop
     * is sent only when an overlay was actually removed.
     */
    public static void removeDebugWindow(Context context) {
        if (debugWindow != null) {
            getWindowManager(context).removeView(debugWindow);
            debugWindow = null;
            debugLayoutParams = null;
            BevaApplication.getInstance().stopService(
                    new Intent(BevaApplication.getInstance(), ServiceReader.class));
        }
    }

    public static void showServerError(String url, String msg) {
        if (!BevaApplication.getInstance().isApkDebugable()) {
            return;
        }

        // Only the full form inflates a debug text view; the quiet form leaves it null, so this
        // check skips writing for the quiet overlay.
        if (getDebugWindow() != null && getDebugWindow().getDebugTextView() != null) {
            if (getDebugWindow().getDebugTextView() != null) {
                getDebugWindow().getDebugTextView().setText("服务器出错:\r\n\r\n"+url + "\r\n\r\n" + msg);
                getDebugWindow().getDebugTextView().invalidate();
                // A failed call has no measured duration, so the runtime label is reset to NA.
                getDebugWindow().getRuntime().setText("接口执行时间:NA毫秒");
                getDebugWindow().getRuntime().invalidate();
            }
        }

    }

    public static void showServerResponse(HttpRequest httpRequest, String msg) {
        try {
            if (!BevaApplication.getInstance().isApkDebugable()) {
                return;
            }
            if (getDebugWindow() != null && getDebugWindow().getDebugTextView() != null) {
                if (getDebugWindow().getDebugTextView() != null) {
                    // The body is formatted before it is shown; any exception from the formatter,
                    // a null request or the views is printed rather than thrown to the caller.
                    msg = TextFormatter.getInstance().format(msg);
                    String text = "Url: \r\n" + httpRequest.getUrl() + "\r\n\r\nResponse: \r\n" + msg;
                    getDebugWindow().getDebugTextView().setText(text);
                    getDebugWindow().getDebugTextView().invalidate();
                    // Elapsed time runs from the request's recorded start to now, e.g. a start of
                    // 10000 and a current time of 10350 give 350 ms.
                    long res_time = System.currentTimeMillis() - httpRequest.getStartTime();
                    getDebugWindow().getRuntime().setText("接口执行时间:" + res_time + "毫秒");
                    getDebugWindow().getDebugTextView().invalidate();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showGaWindow(Context context) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Only one GA overlay exists at a time; calling again while it is shown does nothing
        // beyond reading the display size.
        if (gaWindow == null) {
            gaWindow = new DebugWindowGAView(context);
            if (gaLayoutParams == null) {
                gaLayoutParams = new WindowManager.LayoutParams();
                // Offsets are the screen centre minus half the window size, e.g. a 200x100 window
                // on a 1080x1920 screen gives x = 540 - 100 = 440 and y = 960 - 50 = 910.
                gaLayoutParams.x = screenWidth / 2 - DebugWindowGAView.windowWidth / 2;
                gaLayoutParams.y = screenHeight / 2 - DebugWindowGAView.windowHeight / 2;
                gaLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                gaLayoutParams.format = PixelFormat.RGBA_8888;
                // With these flags the overlay takes neither focus nor touches, so input goes to
                // whatever lies beneath it.
                gaLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                gaLayoutParams.width = DebugWindowGAView.windowWidth;
                gaLayoutParams.height = DebugWindowGAView.windowHeight;
            }
            windowManager.addView(gaWindow, gaLayoutParams);
            gaWindow.start();
        }
    }

    public static DebugWindowView getDebugWindow() {
        return debugWindow;
    }

    /**
     * These setters replace the static state without calling WindowManager, so a view set here is
     * neither added nor removed by them.
     */
    public static void setDebugWindow(DebugWindowView debugWindow) {
        DebugWindowManager.debugWindow = debugWindow;
    }

    public static LayoutParams getDebugLayoutParams() {
        return debugLayoutParams;
    }

    public static void setDebugLayoutParams(LayoutParams debugLayoutParams) {
        DebugWindowManager.debugLayoutParams = debugLayoutParams;
    }

    // 仅在已有窗口时，替换为完整的监控窗口并启动监控服务
    public static void showDebugWindow(Context context, DebugToggle debugToggle) {
        // The existing overlay is removed and the toggle cleared first; because debugWindow has
        // just been set to null, the inner branch below always runs.
        if (debugWindow != null) {
            getWindowManager(context).removeView(debugWindow);
            debugWindow = null;
            debugLayoutParams = null;
            debugToggle.setEnabled(false);
            WindowManager windowManager = getWindowManager(context);
            int screenWidth = windowManager.getDefaultDisplay().getWidth();
            int screenHeight = windowManager.getDefaultDisplay().getHeight();
            if (debugWindow == null) {
                // The full constructor inflates the monitor layout and overwrites
                // DebugWindowView.windowWidth and windowHeight, which is why the params are built
                // after it.
                debugWindow = new DebugWindowView(context);
                if (debugLayoutParams == null) {
                    debugLayoutParams = new WindowManager.LayoutParams();
                    debugLayoutParams.type = LayoutParams.TYPE_PHONE;
                    debugLayoutParams.format = PixelFormat.RGBA_8888;
                    debugLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | LayoutParams.FLAG_NOT_FOCUSABLE;
                    debugLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                    debugLayoutParams.width = DebugWindowView.windowWidth;
                    debugLayoutParams.height = DebugWindowView.windowHeight;
                    // Unlike the quiet form, y is the full screen height, so on a 1080x1920 screen
                    // the window is placed at x = 1080, y = 1920.
                    debugLayoutParams.x = screenWidth;
                    debugLayoutParams.y = screenHeight;
                }
                // The view's drag handling moves the window through these params, so they are
                // handed over before the window is added.
                debugWindow.setParams(debugLayoutParams);
                windowManager.addView(debugWindow, debugLayoutParams);
                // The service is started and stopped on the application instance, not on the
                // Context passed in.
                BevaApplication.getInstance().startService(
                        new Intent(BevaApplication.getInstance(), ServiceReader.class));
            }
        }
    }

    // 静默模式的启动
    public static void showDebugWindowQuiet(Context context) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Does nothing if any overlay, full or quiet, is already present; unlike showDebugWindow
        // it starts no service.
        if (debugWindow == null) {
            debugWindow = new DebugWindowView(context, null);
            if (debugLayoutParams == null) {
                debugLayoutParams = new WindowManager.LayoutParams();
                debugLayoutParams.type = LayoutParams.TYPE_PHONE;
                debugLayoutParams.format = PixelFormat.RGBA_8888;
                debugLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | LayoutParams.FLAG_NOT_FOCUSABLE;
                debugLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                debugLayoutParams.width = DebugWindowView.windowWidth;
                debugLayoutParams.height = DebugWindowView.windowHeight;
                debugLayoutParams.x = screenWidth;
                // Starts at the right edge, halfway down: on a 1080x1920 screen x = 1080 and y =
                // 960.
                debugLayoutParams.y = screenHeight / 2;
            }
            debugWindow.setParams(debugLayoutParams);
            windowManager.addView(debugWindow, debugLayoutParams);
        }
    }

    public static void hideDebugWindow(Context context, DebugToggle debugToggle) {


        // Replaces a shown overlay with the quiet form, using the same steps as
        // showDebugWindowQuiet, and stops the monitor service; with no overlay shown it does
        // nothing.
        if (debugWindow != null) {
            getWindowManager(context).removeView(debugWindow);
            debugWindow = null;
            debugLayoutParams = null;
            debugToggle.setEnabled(false);
            WindowManager windowManager = getWindowManager(context);
            int screenWidth = windowManager.getDefaultDisplay().getWidth();
            int screenHeight = windowManager.getDefaultDisplay().getHeight();
            if (debugWindow == null) {
                debugWindow = new DebugWindowView(context, null);
                if (debugLayoutParams == null) {
                    debugLayoutParams = new WindowManager.LayoutParams();
                    debugLayoutParams.type = LayoutParams.TYPE_PHONE;
                    debugLayoutParams.format = PixelFormat.RGBA_8888;
                    debugLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | LayoutParams.FLAG_NOT_FOCUSABLE;
                    debugLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                    debugLayoutParams.width = DebugWindowView.windowWidth;
                    debugLayoutParams.height = DebugWindowView.windowHeight;
                    debugLayoutParams.x = screenWidth;
                    debugLayoutParams.y = screenHeight / 2;
                }
                debugWindow.setParams(debugLayoutParams);
                windowManager.addView(debugWindow, debugLayoutParams);
            }

            // The stop request is sent even when the overlay being replaced was already the quiet
            // form.
            BevaApplication.getInstance().stopService(
                    new Intent(BevaApplication.getInstance(), ServiceReader.class));
        }
    }

    /**
     * Caches the WindowManager from the first Context seen; every method here then shares it, and
     * Contexts passed in later are ignored.
     */
    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * Uses the same first-Context caching for the ActivityManager.
     */
    private static ActivityManager getActivityManager(Context context) {
        if (activityManager == null) {
            activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
        }
        return activityManager;
    }

    /**
     * These fields are static, so the overlays outlive any single Activity; a null view means that
     * overlay is not shown.
     */
    public static DebugWindowGAView gaWindow;
    private static LayoutParams gaLayoutParams;
    private static DebugWindowView debugWindow;
    private static LayoutParams debugLayoutParams;
    private static WindowManager windowManager;
    private static ActivityManager activityManager;
}
