package com.renberel.supplier.dataservice;

/**
 * Hears the progress and the end of a request handed to a RequestHandler.
 */
public interface Callback<Q, R> {
    void onRequestStart(Q request);

    void onRequestProgress(Q request, int progress, int total);

    void onRequestFinish(Q request, R result);

    void onRequestFailed(Q request, R result);
}
