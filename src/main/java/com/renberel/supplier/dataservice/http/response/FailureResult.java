package com.renberel.supplier.dataservice.http.response;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * The http service's FailureResult under the name YcLog gives it, its result also read as data.
 */
public class FailureResult extends com.renberel.supplier.dataservice.http.impl.FailureResult {

    public FailureResult(int code, Object result, List<NameValuePair> headers, Object error) {
        super(code, result, headers, error);
    }

    /** Same as getResult. */
    public Object getData() {
        return getResult();
    }
}
