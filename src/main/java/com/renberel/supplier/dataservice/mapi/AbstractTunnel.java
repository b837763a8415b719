/*
 * Adapts caller requests onto an inner TunnelHandler. exec wraps each request through the
 * subclass's wrap, records the caller's callback and the wrapper under the original request, and
 * hands the wrapper to the handler with this object as listener. Each callback arrives carrying
 * the wrapper, is unwrapped with getDelegate, copies the wrapper's status onto the original, and
 * is forwarded to the recorded callback. Finish and failure drop both map entries, start and
 * progress leave them in place, and abort cancels only a request that is still pending.
 */
package com.renberel.supplier.dataservice.mapi;

import com.renberel.supplier.dataservice.Callback;

import java.util.HashMap;

public abstract class AbstractTunnel implements TunnelListener, TunnelHandler {

    private TunnelHandler handler;
    /**
     * Caller callbacks keyed by the original request; an entry lives from exec until finish,
     * failure or abort.
     */
    private HashMap<TunnelRequest, Callback<TunnelRequest, TunnelResult>> pending;
    /**
     * The wrapper handed to the handler for each pending request, so an abort names it.
     */
    private HashMap<TunnelRequest, TunnelRequestImpl> wrappers = new HashMap<>();

    public AbstractTunnel(TunnelHandler handler) {
        this.handler = handler;
        pending = new HashMap<>();
    }

    @Override
    public void abort(TunnelRequest request, Callback<TunnelRequest,
            TunnelResult> listener, boolean useBackup) {
        // The wrapper entry is cleared even for a request that already completed; the handler is
        // told only when a pending entry existed, so a late or repeated abort does nothing.
        TunnelRequestImpl wrapper = wrappers.remove(request);
        if (pending.remove(request) != null) {
            handler.abort(wrapper, this, useBackup);
        }
    }

    @Override
    public void exec(TunnelRequest request, Callback<TunnelRequest,
            TunnelResult> listener) {
        TunnelRequestImpl request1 = wrap(request);
        // Both entries go in before handler.exec, so a callback delivered during exec already
        // finds its listener and wrapper.
        pending.put(request, listener);
        wrappers.put(request, request1);
        handler.exec(request1, this);
    }

    public abstract TunnelRequestImpl wrap(TunnelRequest request);

    @Override
    public TunnelResult execSync(TunnelRequest request) {
        // The synchronous path records no map entries; the wrapped request goes straight to the
        // handler and its result is returned as is.
        return handler.execSync(wrap(request));
    }

    @Override
    public void onRequestFailed(TunnelRequest requestWrapper, TunnelResult result) {
        // The cast relies on exec handing the handler only TunnelRequestImpl wrappers; getDelegate
        // recovers the caller's own request object, which is the map key.
        TunnelRequest request =
                ((TunnelRequestImpl) requestWrapper).getDelegate();
        // Copying the status back lets the caller read the status set by the handler on the object
        // it actually holds.
        request.setStatus(requestWrapper.getStatus());
        Callback<TunnelRequest, TunnelResult> listener =
                pending.remove(request);
        wrappers.remove(request);
        if (listener != null) {
            listener.onRequestFailed(request, result);
        }
    }

    @Override
    public void onRequestFinish(TunnelRequest requestWrapper, TunnelResult result) {
        TunnelRequest request =
                ((TunnelRequestImpl) requestWrapper).getDelegate();
        request.setStatus(requestWrapper.getStatus());
        Callback<TunnelRequest, TunnelResult> listener =
                pending.remove(request);
        wrappers.remove(request);
        if (listener != null) {
            listener.onRequestFinish(request, result);
        }
    }


    @Override
    public void onRequestProgress(TunnelRequest requestWrapper, int progress, int total) {
        TunnelRequest request =
                ((TunnelRequestImpl) requestWrapper).getDelegate();
        request.setStatus(requestWrapper.getStatus());
        // Uses get rather than remove because progress may arrive many times, and the entry must
        // survive until finish or failure.
        Callback<TunnelRequest, TunnelResult> listener =
                pending.get(request);
        if (listener != null) {
            listener.onRequestProgress(request, progress, total);
        }
    }

    @Override
    public void onRequestStart(TunnelRequest requestWrapper) {
        TunnelRequest request =
                ((TunnelRequestImpl) requestWrapper).getDelegate();
        request.setStatus(requestWrapper.getStatus());
        Callback<TunnelRequest, TunnelResult> listener =
                pending.get(request);
        if (listener != null) {
            listener.onRequestStart(request);
        }
    }
}
