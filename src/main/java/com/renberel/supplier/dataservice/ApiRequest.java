package com.renberel.supplier.dataservice;

/**
 * A request handed to a RequestHandler.
 */
public interface ApiRequest {
}
