package com.renberel.supplier.base.debug;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.renberel.supplier.R;

import java.util.List;

/**
 * Overlay that names the screen currently on top of this app's task, the page analytics would
 * record. Once started it refreshes every second until it is taken off the window.
 */
public class DebugWindowGAView extends TextView {

    /**
     * Size of the window in pixels, set by the constructor so DebugWindowManager can size the
     * window's LayoutParams.
     */
    public static int windowWidth;
    public static int windowHeight;

    private static final long INTERVAL = 1000;

    private final ActivityManager activityManager;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            showTopActivity();
            postDelayed(this, INTERVAL);
        }
    };

    public DebugWindowGAView(Context context) {
        super(context);
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        windowWidth = getResources().getDimensionPixelSize(R.dimen.debug_ga_window_width);
        windowHeight = getResources().getDimensionPixelSize(R.dimen.debug_ga_window_height);
        setGravity(Gravity.CENTER);
        setBackgroundColor(getResources().getColor(R.color.debug_window_background));
        setTextColor(getResources().getColor(R.color.debug_window_text));
    }

    public void start() {
        removeCallbacks(refreshTask);
        post(refreshTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }

    private void showTopActivity() {
        try {
            // Newer systems only list the caller's own tasks, which is all that is wanted here.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                ComponentName top = tasks.get(0).topActivity;
                setText("GA: " + top.getShortClassName());
                return;
            }
        } catch (SecurityException e) {
            // older systems need the GET_TASKS permission
        }
        setText("GA: -");
    }
}
