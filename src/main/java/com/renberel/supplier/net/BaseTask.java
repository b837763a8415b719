/*
 * Runs a data task and hands its results to an optional listener. start resets the results and
 * error text, stores the listener, records the start time and calls the subclass's execute. finish
 * turns the stored start time into a duration, logs it along with any error, and then passes the
 * results list to the listener.
 */
package com.renberel.supplier.net;

import android.content.Context;
import android.text.TextUtils;

import com.renberel.supplier.core.log.TaskLog;
import com.renberel.supplier.core.model.LocationResult;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTask implements DataTask {

    protected final Context context;
    /**
     * Holds the start timestamp from begin until logElapsed overwrites it with the duration, so
     * its value only means elapsed time after finish.
     */
    protected long elapsedMillis;
    private TaskListener listener;
    protected final List<LocationResult> results = new ArrayList<LocationResult>();
    protected String errorMessage = "";

    public BaseTask(Context context) {
        this.context = context;
    }

    protected abstract void execute();

    private void logElapsed() {
        elapsedMillis = System.currentTimeMillis() - elapsedMillis;
        TaskLog.info(getClass().getSimpleName() + " elapse: " + elapsedMillis);
    }

    private boolean hasListener() {
        return listener != null;
    }

    private void begin() {
        TaskLog.info("");
        elapsedMillis = System.currentTimeMillis();
        execute();
    }

    @Override
    public void start(TaskListener listener) {
        // Clearing the list and error text first keeps output from an earlier run from leaking
        // into this one.
        results.clear();
        errorMessage = "";
        this.listener = listener;
        begin();
    }

    /**
     * Subclasses call this to report completion; without a listener only the logging happens.
     */
    protected void finish() {
        logElapsed();
        if (!TextUtils.isEmpty(errorMessage)) {
            TaskLog.error(errorMessage);
        }
        if (hasListener()) {
            listener.onResults(results);
        }
    }

}
