/*
 * Tunnel reply: an HTTP response that also exposes the raw body bytes and a user-facing message
 * for errors.
 */
package com.renberel.supplier.dataservice.mapi;

import com.renberel.supplier.dto.SimpleMsg;

import com.renberel.supplier.dataservice.http.HttpResponse;

public interface TunnelResult extends HttpResponse {
    int DEFAULT_CODE = 209;

    /**
     * Get result error message
     */
    SimpleMsg getMessage();

    byte[] getBody();
}
