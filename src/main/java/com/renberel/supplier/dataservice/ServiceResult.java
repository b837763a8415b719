package com.renberel.supplier.dataservice;

/**
 * The outcome of a request: its result, or the error that stood in its way.
 */
public interface ServiceResult {
    Object getResult();

    Object getError();
}
