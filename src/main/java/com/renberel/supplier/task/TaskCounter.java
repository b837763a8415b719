/*
 * Keeps a task count guarded by the instance lock and logs every change at debug level. Nothing
 * bounds it, so decrementing more often than incrementing makes it negative.
 */
package com.renberel.supplier.task;

import com.renberel.supplier.util.AppLog;

public class TaskCounter {
    private int count = 0;

    public void increment() {
        synchronized (TaskCounter.this) {
            count++;
            // Logging inside the lock reports the exact value this change produced, not one
            // altered by another thread.
            AppLog.debug("task count: " + count);
        }
    }


    public void reset() {
        synchronized (TaskCounter.this) {
            count = 0;
            AppLog.debug("task count: " + count);
        }
    }


    public int getCount() {
        synchronized (TaskCounter.this) {
            return count;
        }
    }


    public void decrement() {
        synchronized (TaskCounter.this) {
            count--;
            AppLog.debug("task count: " + count);
        }
    }
}
