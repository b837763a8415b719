/*
 * Routes each HTTP request through either the tunnel client or the direct HTTP service, and fails
 * over from tunnel to direct. exec picks a handler with shouldTunnel, stores a PendingRequest
 * under the request and registers this object as the handler's callback. The callbacks look up
 * that record and forward start, finish or failure to the caller's listener, or resend through
 * directHandler after a tunnel failure or a non-2xx tunnel reply. The field current marks the
 * record whose listener is being called, so getHandler and isFailedOver answer only from inside
 * that listener call.
 */
package com.renberel.supplier.dataservice.mapi.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renberel.supplier.base.debug.DebugWindowManager;
import com.renberel.supplier.config.ConfigService;
import com.renberel.supplier.dataservice.Callback;
import com.renberel.supplier.dataservice.http.HttpCallback;
import com.renberel.supplier.dataservice.http.HttpRequest;
import com.renberel.supplier.dataservice.http.HttpResponse;
import com.renberel.supplier.dataservice.http.HttpService;
import com.renberel.supplier.dataservice.tunnel.BufferedTunnelClient;
import com.renberel.supplier.util.AppLog;

import java.nio.charset.Charset;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

class TunnelManager implements HttpCallback, HttpService {
    /**
     * Per-request routing state, kept across a failover resend so the caller sees one request.
     */
    private static class PendingRequest {

        /**
         * started: the start notification was already forwarded.
         */
        boolean started, failedOver;

        /**
         * primal request
         */
        HttpRequest request;

        /**
         * actually used handler.
         */
        HttpService handler;

        /**
         * Original response listener.
         */
        Callback<HttpRequest, HttpResponse> listener;
    }

    /**
     * Extra interface a caller's listener may implement to hear of each failure, with the handler
     * that failed and its response, before any resend.
     */
    public interface FailoverListener {
        void onFailover(HttpRequest request, HttpService handler,
                        HttpResponse r);
    }

    /**
     * Tunnel based api handler.
     */
    final BufferedTunnelClient tunnelHandler;
    /**
     * default service api handler.
     */
    final HttpService directHandler;
    final ConfigService config;
    final SharedPreferences prefs;

    public TunnelManager(Context context, BufferedTunnelClient tunnelHandler,
                         HttpService directHandler, ConfigService config) {
        this.tunnelHandler = tunnelHandler;
        this.directHandler = directHandler;
        this.config = config;
        // Preference store that shouldTunnel reads for the tunnel switch when AppLog.minLevel is
        // below Integer.MAX_VALUE; mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.renberel.supplier" +
                ".mapidebugagent", 0);
    }

    @Override
    public void abort(HttpRequest request, Callback<HttpRequest,
            HttpResponse> listener, boolean useBackup) {
        // Removing first makes later callbacks for an aborted request find no record and be
        // dropped; the abort goes to whichever handler owns the request now, which is
        // directHandler after a failover.
        PendingRequest pendingRequest = pendingRequests.remove(request);
        if (pendingRequest != null) {
            pendingRequest.handler.abort(request, listener, useBackup);
        }
    }

    /**
     * Records live here from exec until finish, final failure or abort, keyed by the caller's
     * request object.
     */
    final ConcurrentHashMap<HttpRequest, PendingRequest> pendingRequests =
            new ConcurrentHashMap<>();

    @Override
    public void exec(HttpRequest request, Callback<HttpRequest,
            HttpResponse> listener) {
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.request = request;
        pendingRequest.listener = listener;

        if (shouldTunnel(request)) {
            pendingRequest.handler = tunnelHandler;
        } else {
            pendingRequest.handler = directHandler;
        }
        // The record is stored before exec, so a callback delivered during exec already finds it.
        pendingRequests.put(request, pendingRequest);
        pendingRequest.handler.exec(request, this);
    }

    /**
     * Request whose callback is being dispatched right now.
     */
    PendingRequest current;

    @Override
    public HttpResponse execSync(HttpRequest request) {
        // Only asynchronous execution is supported; this always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRequestProgress(final HttpRequest wrapper, int progress, int total) {
        // progress is not forwarded
    }

    /**
     * Returns the handler only while the listener call for this very request object is running; at
     * any other time it returns null.
     */
    public HttpService getHandler(HttpRequest request) {
        PendingRequest target = current;
        if (target != null && target.request == request) {
            return target.handler;
        }
        return null;
    }

    /**
     * Boolean, so null can mean "not being dispatched" apart from false. During onFailover it
     * reports true; during a final onRequestFailed it reports true only if an earlier tunnel
     * failure already set the flag.
     */
    public Boolean isFailedOver(HttpRequest request) {
        PendingRequest target = current;
        if (target != null && target.request == request) {
            return target.failedOver;
        }
        return null;
    }

    @Override
    public void onRequestFailed(HttpRequest request, HttpResponse resp) {
        // A missing record means the request was aborted or has already completed, so the callback
        // is dropped.
        PendingRequest pendingRequest = pendingRequests.get(request);
        if (pendingRequest != null) {
            // Final failure, because the direct handler failed or there is none: the record is
            // removed, the error goes to the debug window, and the caller's listener is told.
            if (pendingRequest.handler == directHandler
                    || directHandler == null) {
                pendingRequests.remove(request, pendingRequest);
                DebugWindowManager.showServerError(request.getUrl(), String.valueOf(resp.getError()));
                current = pendingRequest;
                pendingRequest.listener.onRequestFailed(request, resp);
                current = null;
            }
            // This is reached after a final failure as well, so a FailoverListener also receives
            // onFailover in that case. A tunnel failure with a direct handler present stays
            // pending, produces no onRequestFailed and is sent again through the direct handler.
            pendingRequest.failedOver = true;

            // The handler passed here is still the one that failed, because the switch to
            // directHandler happens just below.
            if (pendingRequest.listener instanceof FailoverListener) {
                current = pendingRequest;
                ((FailoverListener) pendingRequest.listener).onFailover(request, pendingRequest.handler, resp);
                current = null;
            }
            // The record's handler is switched before the resend, so a second failure takes the
            // final branch above. Trace: the tunnel fails, onFailover reports the tunnel, and the
            // request goes to direct; if direct then fails, onRequestFailed and onFailover both
            // report direct.
            if (pendingRequest.handler != directHandler && directHandler != null) {
                pendingRequest.handler = directHandler;
                directHandler.exec(request, this);
            }
            // Both warnings are written for a failover and for a final failure alike.
            AppLog.warn("tunnel", "failover request: " + request);
            AppLog.warn("tunnel", String.valueOf(resp.getError()));
        }
    }

    @Override
    public void onRequestFinish(HttpRequest request, HttpResponse resp) {
        PendingRequest pendingRequest = pendingRequests.get(request);
        // A tunnel reply with a non-2xx status, e.g. 503 (503 / 100 = 5), takes the failure path
        // and so fails over; direct replies are passed on whatever their status.
        if (pendingRequest != null && pendingRequest.handler == tunnelHandler
                && resp.statusCode() / 100 != 2) {
            onRequestFailed(request, resp);
        } else if (pendingRequest != null) {
            pendingRequests.remove(request, pendingRequest);
            DebugWindowManager.showServerResponse(request, text(resp));
            current = pendingRequest;
            pendingRequest.listener.onRequestFinish(request, resp);
            current = null;
        }
    }

    /** The reply's text for the debug monitor: a tunnel reply holds it as body, a direct one as result. */
    private static String text(HttpResponse resp) {
        // Non-byte bodies, null among them, are shown through String.valueOf.
        Object body = resp instanceof TunnelResponse ? ((TunnelResponse) resp).getBody() : resp.getResult();
        return body instanceof byte[] ? new String((byte[]) body, Charset.forName("UTF-8")) : String.valueOf(body);
    }

    @Override
    public void onRequestStart(HttpRequest key) {
        PendingRequest pendingRequest = pendingRequests.get(key);
        // The started flag stops the caller from seeing a second onRequestStart when the request
        // is resent through directHandler.
        if (pendingRequest != null && !pendingRequest.started) {
            pendingRequest.started = true;
            pendingRequest.listener.onRequestStart(key);
        }
    }

    /**
     * When only one handler is present, that one is used. Otherwise the "tunnelEnabled" preference
     * decides if AppLog.minLevel is below Integer.MAX_VALUE, and the config's "tunnelEnabled" flag
     * decides if not. A request passing that check is still sent directly when its URL contains
     * any blacklist entry.
     */
    public boolean shouldTunnel(HttpRequest request) {
        if (directHandler == null) {
            return true;
        } else if (tunnelHandler == null) {
            return false;
        } else {

            if (AppLog.minLevel < Integer.MAX_VALUE) {
                if (!prefs.getBoolean("tunnelEnabled", false)) {
                    return false;
                }
            } else if (config == null) {
                return false;
            } else if (!config.getBoolean("tunnelEnabled", false)) {
                return false;
            } else {
                // Timeouts are pushed into the tunnel client as a side effect of routing; zero or
                // missing config values leave the client's current ones.
                int timeout = config.getInt("tunnelTimeout", 0);
                int i = 0;
                if (timeout > 0) {
                    tunnelHandler.requestTimeout = timeout;
                }
                timeout = config.getInt("tunnelServerTimeout", i);
                if (timeout > 0) {
                    tunnelHandler.connectTimeout = timeout;
                }
            }
            // A colon-separated list of URL fragments; a missing or empty config value falls back
            // to the built-in list below.
            String blacklist = this.config == null ? null
                    : this.config.getString("tunnelBlacklist", (String) null);
            if (TextUtils.isEmpty(blacklist)) {
                blacklist =
                        "/updatephoto.bin:/uploadphoto.bin:/addphotoscheckin" +
                                ".bin:" +
                                "/addfaviouteshop.bin:/addshopphoto" +
                                ".bin:/addavatar.bin" +
                                ":/locate.bin";
            }

            // Matching is by substring, so with the default list a URL containing
            // "/addavatar.bin?x=1" is sent directly.
            StringTokenizer tokenizer = new StringTokenizer(blacklist, ":");
            while (tokenizer.hasMoreTokens()) {
                String filter = tokenizer.nextToken();
                if (!TextUtils.isEmpty(filter) && request.getUrl().contains(filter)) {
                    AppLog.info("tunnel", "blocked by blacklist: " + request);
                    return false;
                }
            }
            return true;
        }
    }
}
