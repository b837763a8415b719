/*
 * Calls a listener every period milliseconds on a java.util.Timer thread, skipping the first tick.
 * start arms one task and timer pair, stop cancels and drops both, and reset changes the period
 * and restarts only if a timer is running.
 */
package cn.renberel.app.common;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 周期性定时器
 */
public class PeriodicTimer {
    int period = 0;
    int elapsed = 0;
    Timer timer;
    TimerTask task;
    OnTickListener listener;

    public PeriodicTimer(int period) {
        this.period = period;
    }

    public void start() {
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // elapsed grows by one period per run, so the first run makes it equal to
                    // period and is skipped; the listener fires from the second run on.
                    elapsed += period;
                    if (listener != null) {
                        if (elapsed > period) {
                            listener.onTick();
                        }
                    }
                }
            };

            if (timer == null) {
                timer = new Timer();
                // The first run is also delayed by one period.
                timer.schedule(task, period, period);
            }
        }
    }

    public void reset(long period) {
        this.period = (int) period;
        elapsed = 0;
        // A stopped timer is not restarted here; the new period takes effect at the next start.
        if (timer != null) {
            stop();
            start();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public void setListener(OnTickListener l) {
        listener = l;
    }

    public interface OnTickListener {
        void onTick();
    }
}
