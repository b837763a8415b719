package com.renberel.supplier.base.debug.monitor;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;

import com.renberel.supplier.base.debug.DebugWindowManager;
import com.renberel.supplier.base.debug.DebugWindowView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Samples CPU and memory use once a second while it runs and keeps the last MAX_SAMPLES values
 * of each series, newest first (index 0 is the latest sample). On start it hands itself to the
 * full debug window, on destroy it takes itself back.
 */
public class ServiceReader extends Service {
    private static final int MAX_SAMPLES = 60;
    private static final long INTERVAL = 1000;

    private final Handler handler = new Handler();

    /** Whole-device CPU use in percent. Stays empty where /proc/stat cannot be read. */
    private final LinkedList<Float> cpuUsage = new LinkedList<Float>();
    /** This process's CPU use in percent of all cores. */
    private final LinkedList<Float> processCpuUsage = new LinkedList<Float>();
    /** This process's proportional set size in kB. */
    private final LinkedList<Integer> processMemory = new LinkedList<Integer>();
    /** Device memory in use (total minus available) in kB, as decimal text. */
    private final LinkedList<String> memUsed = new LinkedList<String>();
    /** Device memory in kB. */
    private int memTotal;

    private ActivityManager activityManager;
    // previous readings, 0 until the first sample
    private long lastCpuTotal, lastCpuIdle;
    private long lastProcessCpuTime, lastRealtime;

    private final Runnable readTask = new Runnable() {
        @Override
        public void run() {
            read();
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        handler.post(readTask);
        // Only the full window shows readings; the quiet one has no text view to show them in.
        DebugWindowView window = DebugWindowManager.getDebugWindow();
        if (window != null && window.getDebugTextView() != null)
            window.setmSR(this);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(readTask);
        DebugWindowView window = DebugWindowManager.getDebugWindow();
        if (window != null && window.getmSR() == this)
            window.setmSR(null);
        super.onDestroy();
    }

    public synchronized List<Float> getCpuUsage() {
        return new ArrayList<Float>(cpuUsage);
    }

    public synchronized List<Float> getProcessCpuUsage() {
        return new ArrayList<Float>(processCpuUsage);
    }

    public synchronized List<Integer> getProcessMemory() {
        return new ArrayList<Integer>(processMemory);
    }

    public synchronized List<String> getMemUsed() {
        return new ArrayList<String>(memUsed);
    }

    public synchronized int getMemTotal() {
        return memTotal;
    }

    private synchronized void read() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        memTotal = (int) (info.totalMem / 1024);
        add(memUsed, String.valueOf((info.totalMem - info.availMem) / 1024));

        Debug.MemoryInfo[] processInfo =
                activityManager.getProcessMemoryInfo(new int[]{Process.myPid()});
        if (processInfo != null && processInfo.length > 0)
            add(processMemory, processInfo[0].getTotalPss());

        // Process CPU: CPU time used since the last sample over the wall time of all cores, e.g.
        // 200 ms used in 1000 ms on 4 cores is 5%.
        long processCpuTime = Process.getElapsedCpuTime();
        long realtime = SystemClock.elapsedRealtime();
        if (lastRealtime != 0 && realtime > lastRealtime) {
            int cores = Runtime.getRuntime().availableProcessors();
            add(processCpuUsage, (processCpuTime - lastProcessCpuTime) * 100f
                    / ((realtime - lastRealtime) * cores));
        }
        lastProcessCpuTime = processCpuTime;
        lastRealtime = realtime;

        readCpuStat();
    }

    /**
     * Device CPU from the first line of /proc/stat, "cpu user nice system idle iowait irq
     * softirq ...": the busy share of the jiffies counted since the last sample, where idle and
     * iowait count as not busy.
     */
    private void readCpuStat() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/stat"), 1000);
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length && i <= 8; i++)
                total += Long.parseLong(fields[i]);
            long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
            if (lastCpuTotal != 0 && total > lastCpuTotal) {
                long totalDelta = total - lastCpuTotal;
                add(cpuUsage, (totalDelta - (idle - lastCpuIdle)) * 100f / totalDelta);
            }
            lastCpuTotal = total;
            lastCpuIdle = idle;
        } catch (IOException e) {
            // /proc/stat is not readable by apps on newer systems
        } catch (RuntimeException e) {
            // unexpected format
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
            }
        }
    }

    private <T> void add(LinkedList<T> samples, T value) {
        samples.addFirst(value);
        if (samples.size() > MAX_SAMPLES)
            samples.removeLast();
    }
}
