/*
 * Holds a TunnelRequest's values: url, optional body, protocol, cache type and headers, all fixed
 * except url and status. The method follows from the body, a zero timeout defers to the handler's
 * default, and start time is taken at construction. MapiOriginalService.Handler moves the status
 * from PENDING to RUNNING to FINISHED.
 */
package com.renberel.supplier.dataservice.mapi;

import com.renberel.supplier.util.MyTask;

import java.io.InputStream;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * A TunnelRequest as plain values: a GET without body, a POST with one.
 */
public class BasicTunnelRequest implements TunnelRequest {
    private String url;
    private final InputStream input;
    private final Protocol protocol;
    private final CacheType cacheType;
    private final List<NameValuePair> headers;
    /**
     * Taken when the object is built, not when it is executed, so time waiting before exec counts
     * too.
     */
    private final long startTime = System.currentTimeMillis();
    private MyTask.Status status = MyTask.Status.PENDING;

    public BasicTunnelRequest(String url, InputStream input, Protocol protocol, CacheType cacheType,
                              List<NameValuePair> headers) {
        this.url = url;
        this.input = input;
        this.protocol = protocol;
        this.cacheType = cacheType;
        this.headers = headers;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String method() {
        // A request built with a null input is a GET; any body, even an empty one, makes it a
        // POST.
        return input == null ? "GET" : "POST";
    }

    @Override
    public long timeout() {
        // Zero means the handler's default, 15000 ms in DefaultHttpService.
        return 0;
    }

    @Override
    public List<NameValuePair> headers() {
        return headers;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public InputStream input() {
        return input;
    }

    @Override
    public MyTask.Status getStatus() {
        return status;
    }

    @Override
    public void setStatus(MyTask.Status status) {
        this.status = status;
    }

    @Override
    public long elapsed() {
        // Always zero here; MapiOriginalService.Handler records elapsed time only on a
        // TunnelRequestImpl.
        return 0;
    }

    @Override
    public CacheType getCacheType() {
        return cacheType;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Protocol getProtocol() {
        return protocol;
    }

    @Override
    public String toString() {
        // For example "GET " followed by the url.
        return method() + " " + url;
    }
}
