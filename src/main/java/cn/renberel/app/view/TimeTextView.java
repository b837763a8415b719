/*
 * Counts down to a deadline given as two server times. Only their difference is used, anchored to
 * SystemClock.uptimeMillis, so the device's wall clock does not matter. Each tick shows the
 * remaining whole seconds rounded up and schedules the next tick for the moment that number drops.
 * At zero it shows 00:00:00, stops, and notifies the listener once.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时文本：显示截止时间与服务器时间之差（时:分:秒），每秒减一，到零时通知监听。
 */
public class TimeTextView extends TextView {
    /**
     * Bound to the main looper, so ticks always touch the view on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** 倒计时结束的时刻（SystemClock.uptimeMillis） */
    private long endAt;
    private TimeRefreshListener timeRefreshListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showRemain();
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param invalidTime 截止时间（毫秒）
     * @param sysTime     服务器当前时间（毫秒）
     */
    public void setTimeText(long invalidTime, long sysTime) {
        // Cancels any pending tick, so restarting never runs two chains at once.
        handler.removeCallbacks(tick);
        // Example: invalidTime - sysTime = 90,500 ms puts the end 90.5 s after now; a deadline
        // already past gives an end in the past.
        endAt = SystemClock.uptimeMillis() + invalidTime - sysTime;
        showRemain();
    }

    private void showRemain() {
        long remain = endAt - SystemClock.uptimeMillis();
        if (remain <= 0) {
            setText("00:00:00");
            // Also fires at once when setTimeText is given a deadline that has already passed.
            if (timeRefreshListener != null) {
                timeRefreshListener.onRefresh();
            }
            return;
        }
        // Rounds up, so 90,500 ms becomes 91 s and shows as 00:01:31.
        long seconds = (remain + 999) / 1000;
        // Hours are not wrapped: 100 hours shows as 100:00:00.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        // Waits until the remaining time reaches (seconds-1)*1000, e.g. 90,500 - 90,000 = 500 ms,
        // so the display changes exactly on the second.
        handler.postDelayed(tick, remain - (seconds - 1) * 1000);
    }

    public void setTimeRefreshListener(TimeRefreshListener timeRefreshListener) {
        this.timeRefreshListener = timeRefreshListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ticks stop on detach and do not resume on reattach until setTimeText is called again.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface TimeRefreshListener {
        void onRefresh();
    }
}
