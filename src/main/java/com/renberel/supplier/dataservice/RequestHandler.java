package com.renberel.supplier.dataservice;

/**
 * Executes requests of type Q, answering with results of type R: asynchronously to a Callback,
 * or synchronously.
 */
public interface RequestHandler<Q, R> {
    void exec(Q request, Callback<Q, R> callback);

    R execSync(Q request);

    void abort(Q request, Callback<Q, R> callback, boolean mayInterrupt);
}
