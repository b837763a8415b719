/*
 * Holds an HttpResponse's four values, fixed at construction. DefaultHttpService returns it for
 * every outcome: an HTTP answer has its status code, body bytes, headers and a null error; a
 * failed connection has code 0, null result and headers, and the exception as error.
 */
package com.renberel.supplier.dataservice.http.impl;

import com.renberel.supplier.dataservice.http.HttpResponse;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * An HttpResponse as plain values: status code, result, headers and error.
 */
public class FailureResult implements HttpResponse {
    private final int code;
    private final Object result;
    private final List<NameValuePair> headers;
    private final Object error;

    public FailureResult(int code, Object result, List<NameValuePair> headers, Object error) {
        this.code = code;
        this.result = result;
        this.headers = headers;
        this.error = error;
    }

    @Override
    public int statusCode() {
        return code;
    }

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public List<NameValuePair> headers() {
        return headers;
    }

    @Override
    public Object getError() {
        return error;
    }
}
