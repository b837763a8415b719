package com.renberel.supplier.util;

/**
 * One value handed from one thread to another: get waits until set has been called.
 */
public class LooperHolder {
    private Object value;
    private boolean isSet;

    public synchronized void set(Object value) {
        this.value = value;
        isSet = true;
        notifyAll();
    }

    public synchronized Object get() throws InterruptedException {
        while (!isSet) {
            wait();
        }
        return value;
    }
}
