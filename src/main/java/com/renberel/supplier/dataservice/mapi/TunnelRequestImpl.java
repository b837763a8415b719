/*
 * Wrapper that forwards each request property to the delegate TunnelRequest, except status and
 * elapsed time, which it keeps itself. AbstractTunnel hands these wrappers to its handler and, on
 * each callback, unwraps them with getDelegate and copies getStatus back onto the original.
 */
package com.renberel.supplier.dataservice.mapi;

import com.renberel.supplier.util.MyTask;

import java.io.InputStream;
import java.util.List;

import org.apache.http.NameValuePair;

public class TunnelRequestImpl implements TunnelRequest {
    private TunnelRequest delegate;
    /**
     * Held here rather than on the delegate, so status changes by the handler reach the caller
     * only when AbstractTunnel copies them over.
     */
    private MyTask.Status status;
    /**
     * Changes only through setElapsed; elapsed() returns 0 until then.
     */
    private long elapsed;

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public TunnelRequestImpl(TunnelRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public InputStream input() {
        return delegate.input();
    }

    @Override
    public CacheType getCacheType() {
        return delegate.getCacheType();
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public List<NameValuePair> headers() {
        return delegate.headers();
    }

    public String method() {
        return delegate.method();
    }

    public long timeout() {
        return delegate.timeout();
    }

    public String toString() {
        return delegate.toString();
    }

    public String getUrl() {
        return delegate.getUrl();
    }

    @Override
    public long getStartTime() {
        return delegate.getStartTime();
    }

    public TunnelRequest getDelegate() {
        return delegate;
    }

    @Override
    public Protocol getProtocol() {
        return delegate.getProtocol();
    }

    @Override
    public void setUrl(String s) {
        // Writes through to the delegate, so a URL rewrite made on the wrapper also changes the
        // caller's original request.
        delegate.setUrl(s);
    }

    @Override
    public MyTask.Status getStatus() {
        return status;
    }

    @Override
    public void setStatus(MyTask.Status target) {
        status = target;
    }

    @Override
    public long elapsed() {
        return elapsed;
    }
}
