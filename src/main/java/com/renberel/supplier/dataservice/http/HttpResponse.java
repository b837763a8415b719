package com.renberel.supplier.dataservice.http;

import com.renberel.supplier.dataservice.ServiceResult;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * The answer to an HttpRequest: status code, headers, and the result or the error.
 */
public interface HttpResponse extends ServiceResult {
    int statusCode();

    List<NameValuePair> headers();
}
