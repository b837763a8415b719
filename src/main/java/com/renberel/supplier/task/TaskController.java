/*
 * Contract for registering and unregistering result callbacks, each returning a boolean, plus
 * cancelAll.
 */
package com.renberel.supplier.task;

public interface TaskController {
    public boolean register(ResultCallback callback);

    public boolean unregister(ResultCallback callback);

    public void cancelAll();
}
