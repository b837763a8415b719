package com.renberel.supplier.dataservice.http;

import com.renberel.supplier.dataservice.Callback;

/**
 * Hears an HttpService's requests.
 */
public interface HttpCallback extends Callback<HttpRequest, HttpResponse> {
}
