/*
 * HTTP request extended with a cache policy, an enabled flag and a transport protocol; input is
 * redeclared to supply the request body stream.
 */
package com.renberel.supplier.dataservice.mapi;

import java.io.InputStream;

import com.renberel.supplier.dataservice.http.HttpRequest;

public interface TunnelRequest extends HttpRequest {

    CacheType getCacheType();

    boolean isEnabled();

    Protocol getProtocol();

    @Override
    InputStream input();
}
