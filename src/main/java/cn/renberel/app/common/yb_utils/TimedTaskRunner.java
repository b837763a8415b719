/*
 * Delivers a once-per-second tick to registered listeners through a lazily created shared
 * instance. Adding a listener starts a scheduled pool that runs the tick task at a fixed rate, and
 * the running flag keeps repeated adds from scheduling it twice. stop shuts the pool down, and the
 * next add builds a new pool that reuses the same task. onTick runs on a pool thread, not the
 * caller's.
 */
package cn.renberel.app.common.yb_utils;

import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TimedTaskRunner {
    private ScheduledExecutorService executor;
    private TimerTask task;
    private List<TickListener> listeners;
    private boolean running = false;

    public static TimedTaskRunner getInstance(){
        if (instance==null){
            instance=new TimedTaskRunner();
        }
        return instance;
    }

    private static TimedTaskRunner instance;

    private void startTimer(){
        if (!running){
            running=true;
            if (executor==null){
                executor= Executors.newScheduledThreadPool(2);
            }
            if (task==null){
                // 每秒通知一次所有监听者
                task=new TimerTask() {
                    @Override
                    public void run() {
                        if (listeners!=null){
                            // CopyOnWriteArrayList lets listeners be added or removed, even from
                            // inside onTick, without disturbing this loop.
                            for (TickListener l : listeners){
                                l.onTick();
                            }
                        }
                    }
                };
            }
            // The first tick fires immediately, then one follows every 1000 ms.
            executor.scheduleAtFixedRate(task,0,1000, TimeUnit.MILLISECONDS);
        }
    }

    public void stop(){
        if (executor!=null){
            executor.shutdown();
            executor=null;
            running = false;
        }
    }

    public void addListener(TickListener listener){
        if (listeners==null){
            listeners=new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
        startTimer();
    }

    public void reset(){
        if (listeners!=null){
            listeners.clear();
        }
        stop();
        running = false;
    }

    /**
     * Removing the last listener leaves the timer ticking; only stop or reset end it.
     */
    public void removeListener(TickListener listener){
        if (listeners!=null){
            listeners.remove(listener);
        }
    }

    public interface TickListener{
        void onTick();
    }



}
