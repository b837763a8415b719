package com.renberel.supplier.dataservice.mapi.impl;

import android.content.Context;

import com.renberel.supplier.config.ConfigService;
import com.renberel.supplier.dataservice.Callback;
import com.renberel.supplier.dataservice.http.HttpCallback;
import com.renberel.supplier.dataservice.http.HttpRequest;
import com.renberel.supplier.dataservice.http.HttpResponse;
import com.renberel.supplier.dataservice.http.HttpService;
import com.renberel.supplier.dataservice.mapi.AbstractTunnel;
import com.renberel.supplier.dataservice.mapi.TunnelHandler;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelRequestImpl;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.renberel.supplier.dto.SimpleMsg;
import com.renberel.supplier.dataservice.tunnel.BufferedTunnelClient;
import com.renberel.supplier.util.MyTask;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The "mapi" TunnelHandler. Requests go through a TunnelManager, which picks the tunnel or the
 * direct HttpService; answers come back on the main thread as TunnelResponses whose result is the
 * parsed JSON reply.
 *
 * It also holds the state of the direct (untunnelled) mapi channel: whether it may send requests,
 * the session the server gave it and whether its connection has to be opened afresh.
 * BevaApplication resets it each time the application comes back to the foreground;
 * ServiceManager.stopAll deactivates it. A request made while it is inactive waits, and goes out
 * when it is active again.
 */
public class MapiOriginalService extends AbstractTunnel {

    private boolean active = true;
    private final Map<TunnelRequest, Callback<TunnelRequest, TunnelResult>> waiting =
            new LinkedHashMap<>();
    private String session;
    /**
     * Set by reconnect: the current connection is dropped and the next request opens a new one.
     */
    private boolean reconnectPending;

    public MapiOriginalService(Context context, HttpService http, ConfigService config) {
        super(new Handler(new TunnelManager(context, new BufferedTunnelClient(), http, config)));
    }

    @Override
    public TunnelRequestImpl wrap(TunnelRequest request) {
        return new TunnelRequestImpl(request);
    }

    public synchronized void clearSession() {
        session = null;
    }

    public synchronized void reconnect() {
        reconnectPending = true;
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
        if (!active)
            return;
        for (Map.Entry<TunnelRequest, Callback<TunnelRequest, TunnelResult>> entry : waiting.entrySet())
            super.exec(entry.getKey(), entry.getValue());
        waiting.clear();
    }

    @Override
    public synchronized void exec(TunnelRequest request, Callback<TunnelRequest, TunnelResult> listener) {
        if (active)
            super.exec(request, listener);
        else
            waiting.put(request, listener);
    }

    @Override
    public synchronized void abort(TunnelRequest request, Callback<TunnelRequest, TunnelResult> listener,
                                   boolean mayInterrupt) {
        if (waiting.remove(request) == null)
            super.abort(request, listener, mayInterrupt);
    }

    /**
     * Runs the wrapped requests through the TunnelManager and turns its HttpResponses into
     * TunnelResponses: an HTTP status outside 2xx, a reply that is no JSON, or a reply with
     * "isSuccess" 0 fails (the last with the server's "errorMsg" as message).
     */
    static class Handler implements TunnelHandler, HttpCallback {
        private final TunnelManager manager;
        private final HashMap<HttpRequest, Callback<TunnelRequest, TunnelResult>> pending =
                new HashMap<>();

        Handler(TunnelManager manager) {
            this.manager = manager;
        }

        @Override
        public void exec(TunnelRequest request, Callback<TunnelRequest, TunnelResult> callback) {
            pending.put(request, callback);
            request.setStatus(MyTask.Status.RUNNING);
            manager.exec(request, this);
        }

        @Override
        public TunnelResult execSync(TunnelRequest request) {
            return toTunnelResponse(manager.execSync(request));
        }

        @Override
        public void abort(TunnelRequest request, Callback<TunnelRequest, TunnelResult> callback,
                          boolean mayInterrupt) {
            pending.remove(request);
            manager.abort(request, this, mayInterrupt);
        }

        @Override
        public void onRequestStart(HttpRequest request) {
            Callback<TunnelRequest, TunnelResult> callback = pending.get(request);
            if (callback != null)
                callback.onRequestStart((TunnelRequest) request);
        }

        @Override
        public void onRequestProgress(HttpRequest request, int progress, int total) {
            Callback<TunnelRequest, TunnelResult> callback = pending.get(request);
            if (callback != null)
                callback.onRequestProgress((TunnelRequest) request, progress, total);
        }

        @Override
        public void onRequestFinish(HttpRequest request, HttpResponse response) {
            Callback<TunnelRequest, TunnelResult> callback = end(request);
            if (callback == null)
                return;
            TunnelResponse result = toTunnelResponse(response);
            if (result.getMessage() == null)
                callback.onRequestFinish((TunnelRequest) request, result);
            else
                callback.onRequestFailed((TunnelRequest) request, result);
        }

        @Override
        public void onRequestFailed(HttpRequest request, HttpResponse response) {
            Callback<TunnelRequest, TunnelResult> callback = end(request);
            if (callback != null)
                callback.onRequestFailed((TunnelRequest) request, new TunnelResponse(
                        response.statusCode(), null, null, response.headers(), response.getError()));
        }

        private Callback<TunnelRequest, TunnelResult> end(HttpRequest request) {
            request.setStatus(MyTask.Status.FINISHED);
            if (request instanceof TunnelRequestImpl)
                ((TunnelRequestImpl) request).setElapsed(
                        System.currentTimeMillis() - request.getStartTime());
            return pending.remove(request);
        }

        static TunnelResponse toTunnelResponse(HttpResponse response) {
            byte[] body = response.getResult() instanceof byte[] ? (byte[]) response.getResult() : null;
            if (response.statusCode() / 100 != 2)
                return new TunnelResponse(response.statusCode(), body, null, response.headers(),
                        TunnelResponse.SERVER_ERROR_MESSAGE);
            JSONObject json;
            try {
                json = new JSONObject(new String(body, "UTF-8"));
            } catch (Exception e) {
                return new TunnelResponse(response.statusCode(), body, null, response.headers(),
                        TunnelResponse.MALFORMED_MESSAGE);
            }
            if (json.optInt("isSuccess", 1) == 0)
                return new TunnelResponse(response.statusCode(), body, null, response.headers(),
                        new SimpleMsg("错误", json.optString("errorMsg"), 0, 0));
            return new TunnelResponse(response.statusCode(), body, json, response.headers(), null);
        }
    }
}
