package com.renberel.supplier.dataservice.http;

import com.renberel.supplier.dataservice.RequestHandler;

/**
 * Service that executes HttpRequests.
 */
public interface HttpService extends RequestHandler<HttpRequest, HttpResponse> {
}
