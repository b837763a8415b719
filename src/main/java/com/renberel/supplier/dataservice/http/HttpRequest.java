package com.renberel.supplier.dataservice.http;

import java.io.InputStream;

/**
 * A request sent by an HttpService.
 */
public interface HttpRequest {

    String getUrl();

    /**
     * Wall-clock time in milliseconds at which the request was started.
     */
    long getStartTime();

    /**
     * The request body, or null when it has none.
     */
    InputStream input();
}
