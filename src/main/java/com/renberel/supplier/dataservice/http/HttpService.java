package com.renberel.supplier.dataservice.http;

/**
 * Service that executes HttpRequests. Its request methods belong to the request path and are
 * declared together with it.
 */
public interface HttpService {
}
