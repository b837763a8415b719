/*
 * Base for tasks that load location results over HTTP. execute sends a request only when the
 * active network reports connected. The POST is then built from subclass hooks: getUrl, buildBody,
 * buildEntity, and executeRequest, which sends it and handles the response. A fresh client with
 * one-second connect and read timeouts is used for every request and shut down afterwards.
 * loadResults and call run the task synchronously with no listener and return the shared results
 * list. getProxyHost derives a proxy from the mobile network's extra info or the preferred APN.
 */
package com.renberel.supplier.net;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.renberel.supplier.core.model.FilterItem;
import com.renberel.supplier.core.model.LocationResult;
import com.renberel.supplier.core.model.SourceItem;
import com.renberel.supplier.util.AppLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * task for loading data via HTTP
 *
 */
public abstract class HttpTask extends BaseTask implements Callable {

    protected TelephonyManager telephony;
    protected ConnectivityManager connectivity;

    /**
     * One second is used for both the connection timeout and the socket read timeout, so a slow
     * server ends the request early and throws an IOException.
     */
    private static final int TIMEOUT_MS = 1000;

    /**
     * The constructor copies the caller's lists into these, so later changes to those lists do not
     * reach the task; a null argument leaves the list empty.
     */
    protected final List<SourceItem> sources = new ArrayList<SourceItem>();
    protected final List<FilterItem> filters = new ArrayList<FilterItem>();

    public HttpTask(Context context, List<SourceItem> sources, List<FilterItem> filters) {
        super(context);
        // Both services are fetched once at construction; execute and getProxyHost read the stored
        // references.
        telephony = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (sources != null) {
            this.sources.addAll(sources);
        }
        if (filters != null) {
            this.filters.addAll(filters);
        }
    }

    /**
     * Exceptions are logged and swallowed, so results keep whatever executeRequest added before
     * the failure. The finally block aborts the request and shuts down the client on every path,
     * so no connection outlives the call.
     */
    private void sendRequest() {
        HttpClient client = createHttpClient();
        HttpPost request = new HttpPost(getUrl());
        try {
            // The body is turned into an entity before sending, so an encoding failure skips
            // executeRequest entirely.
            request.setEntity(buildEntity(buildBody()));
            executeRequest(client, request);
        } catch (UnsupportedEncodingException e) {
            AppLog.error(e.toString());
        } catch (ClientProtocolException e) {
            AppLog.error(e.toString());
        } catch (IOException e) {
            AppLog.error(e.toString());
        } finally {
            request.abort();
            client.getConnectionManager().shutdown();
        }

    }

    private HttpClient createHttpClient() {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MS);
        return new DefaultHttpClient(httpParams);
    }

    /**
     * Runs the task without a listener.
     *
     * @return result data
     * @throws Exception
     */
    public List<LocationResult> loadResults() throws Exception {
        // start runs execute on the calling thread, so results are only filled if the subclass
        // adds them during execute. The list returned is the shared field itself, which the next
        // start clears.
        start(null/* we have no listener here */);
        return results;
    }

    protected abstract String getUrl();

    protected abstract HttpEntity buildEntity(final String body)
            throws UnsupportedEncodingException;

    protected abstract void executeRequest(final HttpClient client,
                                           final HttpPost request) throws ClientProtocolException,
            IOException;

    protected abstract String buildBody();

    /**
     * Returns null for a missing connectivity service, no active network, a network that is not
     * mobile, or missing extra info. Otherwise the branches below are tested in order and the
     * first match wins; any exception is logged and also gives null.
     */
    protected HttpHost getProxyHost() {
        // Reading of proxy configuration from system settings
        if (connectivity == null) {
            return null;
        }

        try {
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
            if (netInfo == null) {
                return null;
            }

            int nType = netInfo.getType();
            // If connected via Wifi connection, then we need to set up no proxy
            // for connection usage
            if (nType == ConnectivityManager.TYPE_WIFI) {
                return null;
            }

            if (nType != ConnectivityManager.TYPE_MOBILE) {
                return null;
            }

            String extraInfo = netInfo.getExtraInfo();
            if (extraInfo == null) {
                return null;
            }

            // Lowercasing makes matching case-insensitive, e.g. "CMNET" still matches "cmnet".
            extraInfo = extraInfo.toLowerCase();

            // Searching carrier "extra info" in settings
            if (extraInfo.contains("cmnet")) {
                return null;
            } else if (extraInfo.contains("")) {
                return new HttpHost("");
            } else if (extraInfo.contains("")) {
                return null;
            } else if (extraInfo.contains("")) {
                return new HttpHost("");
            } else if (extraInfo.contains("uninet")) {
                return null;
            } else if (extraInfo.contains("uniwap")) {
                return new HttpHost("");
            } else if (extraInfo.contains("ctnet")) {
                return null;
            } else if (extraInfo.contains("ctwap")) {
                return new HttpHost("");
            } else if (extraInfo.contains("#777")) {
                // Proxy and port are read from the preferred APN
                String proxy = "";
                int port = 0;
                Cursor apnCursor = context
                        .getContentResolver()
                        .query(Uri
                                        .parse("content://telephony/carriers/preferapn"),
                                new String[]{"proxy", "port"}, null, null, null);
                // A proxy of three characters or fewer counts as absent. A port that fails to
                // parse stays 0 and also gives null, e.g. "abc" leads to 0 and then null.
                if (apnCursor.moveToFirst()) {
                    proxy = apnCursor.getString(0);
                    if (proxy.length() <= 3)
                        return null;

                    try {
                        port = Integer.parseInt(apnCursor.getString(1));
                    } catch (NumberFormatException e) {
                        AppLog.error(e.toString());
                    }

                    if (port <= 0)
                        return null;

                    return new HttpHost(proxy, port);
                }
            }

        } catch (Exception e) {
            AppLog.error(e.toString());
        }

        return null;
    }

    @Override
    protected void execute() {
        // Both a non-null active network and isConnected are required before a request is made;
        // otherwise no request is sent.
        boolean isSendRequest = false;
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnected()) {
                isSendRequest = true;
            }
        }

        if (isSendRequest) {
            sendRequest();
        } else {
            errorMessage = "";
        }
    }

    @Override
    public Object call() throws Exception {
        return loadResults();
    }

}
