package com.renberel.supplier.dataservice.http;

/**
 * The answer to an HttpRequest.
 */
public interface HttpResponse {
}
