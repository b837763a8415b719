/*
 * Sends requests over HttpURLConnection. exec records the request in running, reports its start on
 * the caller's thread, runs execSync on one of four pool threads and posts the answer to the main
 * thread. The posted answer is given to the callback only if the request is still in running,
 * which is how abort silences it. execSync can also be called directly and blocks until the body
 * is read.
 */
package com.renberel.supplier.dataservice.http.impl;

import android.os.Handler;
import android.os.Looper;

import com.renberel.supplier.dataservice.Callback;
import com.renberel.supplier.dataservice.http.HttpRequest;
import com.renberel.supplier.dataservice.http.HttpResponse;
import com.renberel.supplier.dataservice.http.HttpService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The direct HttpService ("http"): sends each request over HttpURLConnection on a worker thread
 * and reports on the main thread. Any HTTP answer finishes with the body bytes as result; a
 * connection failure fails with the exception as error. An aborted request reports nothing.
 */
public class DefaultHttpService implements HttpService {
    /**
     * Used for both the connect and the read timeout when request.timeout() is zero or less: a
     * timeout of 0 gives 15000 ms, a timeout of 3000 gives 3000 ms.
     */
    private static final int DEFAULT_TIMEOUT = 15000;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared between the caller's thread (exec, abort) and the main thread (the posted report),
     * hence a concurrent map.
     */
    private final Map<HttpRequest, Callback<HttpRequest, HttpResponse>> running =
            new ConcurrentHashMap<>();

    @Override
    public void exec(final HttpRequest request, final Callback<HttpRequest, HttpResponse> callback) {
        // Registered before the work is queued, so the main-thread check below always finds a
        // request that was not aborted.
        running.put(request, callback);
        callback.onRequestStart(request);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = execSync(request);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The removal also ensures a request is reported at most once; after abort
                        // nothing is reported.
                        if (running.remove(request) == null)
                            return;
                        // Only a thrown exception sets an error; an HTTP 404 or 500 still ends in
                        // onRequestFinish, with its status code and body.
                        if (response.getError() != null)
                            callback.onRequestFailed(request, response);
                        else
                            callback.onRequestFinish(request, response);
                    }
                });
            }
        });
    }

    @Override
    public HttpResponse execSync(HttpRequest request) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            int timeout = request.timeout() > 0 ? (int) request.timeout() : DEFAULT_TIMEOUT;
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(request.method());
            if (request.headers() != null)
                for (NameValuePair h : request.headers())
                    conn.setRequestProperty(h.getName(), h.getValue());
            InputStream body = request.input();
            // copy closes the body stream after sending it; a request with a body needs a fresh
            // stream for each execution.
            if (body != null) {
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                copy(body, out);
                out.close();
            }
            int code = conn.getResponseCode();
            // Codes of 400 and above are read from the error stream, which can be null; then the
            // result is an empty byte array.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null)
                copy(in, bytes);
            List<NameValuePair> headers = new ArrayList<>();
            // The entry with a null key is the status line, so it is skipped; of repeated headers
            // only the first value is kept.
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet())
                if (e.getKey() != null)
                    headers.add(new BasicNameValuePair(e.getKey(), e.getValue().get(0)));
            return new FailureResult(code, bytes.toByteArray(), headers, null);
        } catch (Exception e) {
            // Any failure, from a malformed URL to a timeout, gives status 0, no result or
            // headers, and the exception as error.
            return new FailureResult(0, null, null, e);
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    @Override
    public void abort(HttpRequest request, Callback<HttpRequest, HttpResponse> callback,
                      boolean mayInterrupt) {
        // Only the report is dropped; the worker keeps its connection until execSync returns.
        running.remove(request);
    }

    /**
     * Closes the input but leaves the output open for the caller.
     */
    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1)
            out.write(buf, 0, n);
        in.close();
    }
}
