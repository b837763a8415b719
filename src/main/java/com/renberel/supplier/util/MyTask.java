package com.renberel.supplier.util;

/**
 * States a request passes through.
 */
public class MyTask {
    public enum Status {
        PENDING, RUNNING, FINISHED
    }
}
