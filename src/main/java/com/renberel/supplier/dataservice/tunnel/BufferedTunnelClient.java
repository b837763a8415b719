/*
 * Sends HttpRequests as asynchronous tunnel messages and matches replies back to their callbacks
 * by id. exec turns a request into a TunnelMessage with a random UUID id and puts it on a shared
 * queue. It records the request in the pending map with a deadline, then posts a start event and a
 * delayed timeout check to a main-looper Handler. Every callback runs on that handler: start,
 * reply, timeout and fail-all. A reply claims its pending entry by id and is converted into a
 * TunnelResponse. InputReader and OutputWriter hold the frame codec: a type byte, a
 * zero-terminated UTF-8 label and, for types 100..199, a big-endian 4-byte length and that many
 * payload bytes.
 */
package com.renberel.supplier.dataservice.tunnel;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.renberel.supplier.dataservice.Callback;
import com.renberel.supplier.dataservice.http.HttpRequest;
import com.renberel.supplier.dataservice.http.HttpService;
import com.renberel.supplier.dataservice.http.HttpResponse;
import com.renberel.supplier.dataservice.http.impl.FailureResult;
import com.renberel.supplier.dataservice.mapi.impl.TunnelResponse;
import com.renberel.supplier.util.AppLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeoutException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class BufferedTunnelClient implements HttpService {
    /**
     * One in-flight request, stored in pending under id. It keeps the queued message so a timeout
     * or abort can pull it back out of the queue, and a deadline in SystemClock.elapsedRealtime
     * milliseconds.
     */
    protected static class PendingRequest {
        public String id;
        public HttpRequest request;
        public TunnelMessage message;
        public long deadline;
        public Callback<HttpRequest, HttpResponse> callback;
    }

    /**
     * Outgoing request: id equals the PendingRequest id, target is the request URL, label the
     * method, params the headers as a JSON object, and body the whole request input.
     */
    public static class TunnelMessage {
        public int type;
        public String id, target, label;
        public JSONObject params;
        public byte[] body;

        protected TunnelMessage() {
        }
    }

    /**
     * Incoming answer; id selects the pending entry and headers become name/value pairs in
     * sendBlocking.
     */
    protected static class Reply {
        public String id;
        public int status;
        public JSONObject headers;
        public byte[] body;
    }

    /**
     * Queued in place of a message that had already left the queue when its request was aborted;
     * it carries only the id.
     */
    protected static class CancelRequest {
        public String id;
    }

    /**
     * Error codes for failures; onTimeout reports STATUS_TIMEOUT, and failAll reports whatever
     * code scheduleFailAll passed.
     */
    public final static int STATUS_NONE = 0;
    public final static int STATUS_CLOSED = -9;
    public final static int STATUS_TIMEOUT = -1;
    public final static int STATUS_ABORTED = -2;

    private Socket socket;
    private OutputWriter outputThread;
    public int connectTimeout = 3000;
    /**
     * Default in milliseconds, used when request.timeout() is zero or negative.
     */
    public int requestTimeout = 8000;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                PendingRequest r = (PendingRequest) msg.obj;
                r.callback.onRequestStart(r.request);
            }
            if (msg.what == 1) {
                TunnelMessage m = (TunnelMessage) msg.obj;
                BufferedTunnelClient.this.onMessageSent(m);
            }
            if (msg.what == 2) {
                Reply m = (Reply) msg.obj;
                BufferedTunnelClient.this.onReply(m);
            }
            if (msg.what == 5) { // Check timeout
                // Subtracting 10 means a request counts as expired only once it is more than 10 ms
                // past its deadline; with a deadline of 1000, a scan at 1008 gives now 998 and
                // keeps it.
                long now = SystemClock.elapsedRealtime() - 10L; //Allowance
                // Expired entries are gathered first and removed afterwards; the list stays null
                // when nothing has expired.
                ArrayList<PendingRequest> timeouts = null;
                for (PendingRequest r : pending.values()) {
                    if (r.deadline < now) {
                        if (timeouts == null)
                            timeouts = new ArrayList<PendingRequest>();
                        timeouts.add(r);
                    }
                }

                if (timeouts != null)
                    for (PendingRequest r : timeouts) {
                        // The two-argument remove succeeds only if this exact entry is still
                        // mapped, so an entry already claimed by a reply or abort is not failed a
                        // second time.
                        if (!pending.remove(r.id, r))
                            continue;
                        // Withdraw the unsent message so it does not stay queued after its failure
                        // has been reported.
                        queue.remove(r.message);
                        onTimeout(r);
                    }
            }
            if (msg.what == 9) { // Fail All
                // arg1 carries the error code given to scheduleFailAll.
                failAll(msg.arg1);
            }
        }
    };
    /**
     * Holds both TunnelMessage and CancelRequest items, hence the Object element type.
     */
    private final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
    /**
     * Keyed by message id; concurrent so that exec and abort can touch it off the main thread.
     */
    private final ConcurrentHashMap<String, PendingRequest> pending = new ConcurrentHashMap<String, PendingRequest>();

    private void log(String s) {
        AppLog.info("tunnel", s);
    }

    /**
     * Posts the code as arg1 so that failAll runs on the main thread.
     */
    private void scheduleFailAll(int code) {
        handler.sendMessage(handler.obtainMessage(9, code, 0));
    }

    private class InputReader extends Thread {

        Thread parentThread;
        InputStream input;
        /**
         * Payload of the most recent byte frame, replaced on every such frame and null when its
         * length is zero.
         */
        private byte[] payload;

        public InputReader(Thread t, InputStream i) {
            super("tunnel-in");
            parentThread = t;
            input = i;
        }

        // Reads one frame: type byte, zero-terminated label, and for types 100..199 a 4-byte length and payload
        private int readFrame(InputStream i, StringBuilder label)
                throws IOException {
            // Cleared first so that a caller can reuse one builder across frames.
            label.setLength(0);
            // Holds the type byte and the label bytes until the zero terminator arrives.
            byte[] b0 = new byte[4096];
            int t1;
            byte[] b1;
            int len0 = 0;
            int len1;
            for (; ; ) {
                int c1 = i.read();
                if (c1 == -1) {
                    log("<EOF " + len0);
                    return -1;
                }

                // A zero byte ends the header; a zero as the very first byte is a keep-alive and
                // returns 0.
                if (c1 == 0) {
                    if (len0 == 0) {
                        log("<0 Keep-alive received.");
                        return 0;
                    }
                    // The type byte is read unsigned, so t1 is 0..255, and types 100..199 carry a
                    // payload.
                    t1 = b0[0] & 0xFF;
                    // Bytes 1..len0-1 are the label; a header of just the type byte gives an empty
                    // label.
                    label.append(new String(b0, 1, len0 - 1, "UTF-8"));

                    if (t1 >= 100 && t1 < 200) { //byte messages
                        c1 = i.read();
                        int b1_2 = i.read();
                        int b2_3 = i.read();
                        int b3_4 = i.read();
                        if (c1 < 0 || b1_2 < 0 || b2_3 < 0 || b3_4 < 0) {
                            log("fail to read buffer length, " + t1);
                            log("<EOF " + len0);
                            return -1;
                        }
                        // Big-endian: the length bytes 00 00 01 00 give 256.
                        len1 = (c1 << 24) |
                                ((b1_2 & 0xFF) << 16) |
                                ((b2_3 & 0xFF) << 8) |
                                (b3_4 & 0xFF);

                        // The cap is 4 * 1024 * 1024 = 4194304 bytes.
                        if (len1 > 4 * 1024 * 1024)
                            throw new IOException("buffer > 4m");
                        b1 = len1 > 0 ? new byte[len1] : null;

                        int len2 = 0;

                        // read may return fewer bytes than asked for, so it loops until exactly
                        // len1 bytes have arrived.
                        while (len2 < len1) {
                            int len3 = i.read(b1, len2, len1 - len2);
                            if (len3 == -1) {
                                log("<EOF");
                                return -1;
                            }
                            len2 += len3;
                        }
                        payload = b1;
                        log("<" + t1 + label + "   " + len1 +
                                " bytes");
                    } else {
                        log("<" + t1 + label);
                    }
                    return t1;
                } else if (len0 == b0.length - 1) {
                    log("<OVERFLOW");
                    return -1;
                }

                b0[len0++] = (byte) c1;
            }
        }

        @Override
        public void run() {
            System.out.println();
        }

    }

    private class OutputWriter extends Thread {

        public OutputWriter() {
            super("tunnel-out");
        }

        /**
         * Writes the layout readFrame expects; write(int) emits only the low 8 bits of type.
         */
        private void writeFrame(OutputStream o, int type, String name,
                                byte[] buffer, int offset, int len) throws IOException {
            o.write(type);
            o.write(name.getBytes("UTF-8"));
            o.write(0);
            if (type >= 100 && type < 200) {
                // Length goes out high byte first, matching the shifts in readFrame.
                o.write((byte) (len >> 24));
                o.write((byte) (len >> 16));
                o.write((byte) (len >> 8));
                o.write((byte) (len));
                if (len > 0)
                    o.write(buffer, offset, len);

                log(">" + type + name + "   " + len + " bytes");
            } else {
                log(">" + type + name);
            }
        }

        @Override
        public void run() {
            System.out.println();
        }

    }

    private void enqueueMessage(TunnelMessage message) {
        handler.sendMessage(handler.obtainMessage(1, message));
    }

    private void postResponse(Reply reply) {
        handler.sendMessage(handler.obtainMessage(2, reply));
    }

    /**
     * Finds the request by reference identity, not equality; if nothing matches, nothing happens.
     */
    @Override
    public void abort(HttpRequest url,
                       Callback<HttpRequest, HttpResponse> callback,
                       boolean mayInterruptIfRunning) {
        PendingRequest p = null;
        for (PendingRequest i : pending.values()) {
            if (i.request == url) {
                p = i;
                break;
            }
        }

        if (p != null) {
            // Aborting invokes no callback; the entry just disappears from pending.
            pending.remove(p.id, p);
            // If the message is still queued, removing it is enough; otherwise a CancelRequest
            // with the same id is queued.
            if (!queue.remove(p.message)) {
                CancelRequest r = new CancelRequest();
                r.id = p.id;
                queue.add(r);
            }
        }
    }

    protected TunnelMessage buildMessage(HttpRequest request) {
        TunnelMessage m = new TunnelMessage();
        m.id = newId();
        m.target = request.getUrl();
        m.label = request.method();
        // JSONObject.put replaces existing keys, so of two headers with one name only the later
        // value survives; an exception stops the copy but keeps the headers already put.
        if (request.headers() != null) {
            JSONObject params = new JSONObject();

            try {
                for (NameValuePair pair : request.headers()) {
                    params.put(pair.getName(), pair.getValue());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            m.params = params;
        }
        // The request body is read fully at build time.
        m.body = readAll(request.input());
        return m;
    }

    @Override
    public void exec(HttpRequest request,
                        Callback<HttpRequest, HttpResponse> callback) {

        TunnelMessage m = buildMessage(request);

        // The message is queued before the pending entry exists.
        queue.add(m);
        PendingRequest result = new PendingRequest();
        result.id = m.id;
        result.request = request;
        result.message = m;
        // Example: a timeout of 0 uses requestTimeout 8000, so the deadline is now + 8000 ms,
        // checked 8020 ms later.
        long timeoutLen = request.timeout();
        if (timeoutLen <= 0)
            timeoutLen = requestTimeout;
        result.deadline = SystemClock.elapsedRealtime() + timeoutLen;
        result.callback = callback;
        pending.put(m.id, result);

        // Sent before the delayed check, so onRequestStart comes before any timeout failure. The
        // check runs once the 10 ms allowance has passed; at the deadline itself it finds nothing.
        handler.sendMessage(handler.obtainMessage(3, result));
        handler.sendEmptyMessageDelayed(5, timeoutLen + 20);

        // The writer thread starts lazily and is replaced if it has ended.
        if (outputThread == null || !outputThread.isAlive()) {
            outputThread = new OutputWriter();
            outputThread.start();
        }
    }

    @Override
    public HttpResponse execSync(HttpRequest request) {
        throw new UnsupportedOperationException();
    }

    protected void failAll(int errorCode) {
        // One FailureResult object is shared by every failed callback.
        FailureResult fail = new FailureResult(errorCode, null, null,
                new TimeoutException("tunnel connection fail."));
        for (PendingRequest r : pending.values()) {
            queue.remove(r.message);
            r.callback.onRequestFailed(r.request, fail);
        }
        // Cleared after the loop, so each entry present at iteration gets exactly one failure
        // call.
        pending.clear();
    }

    protected void onMessageSent(TunnelMessage message) {

    }

    protected void onReply(Reply reply) {
        // Removal by id alone; a reply whose request already timed out or was aborted is dropped
        // without a callback.
        PendingRequest r = pending.remove(reply.id);
        if (r != null) {
            TunnelResponse rest = sendBlocking(reply);
            r.callback.onRequestFinish(r.request, rest);
        }
    }

    protected void onTimeout(PendingRequest r) {
        FailureResult fail = new FailureResult(STATUS_TIMEOUT, null, null,
                new TimeoutException("tunnel connection timeout."));
        r.callback.onRequestFailed(r.request, fail);
    }


    protected String newId() {
        return UUID.randomUUID().toString();
    }

    protected byte[] readAll(InputStream in) {
        if (in == null)
            return null;
        ByteArrayOutputStream out = null;

        try {
            if (in.markSupported())
                in.mark(0);
            // available() only sizes the initial buffer; the loop below reads until end of stream.
            int len = in.available();
            if (len <= 0)
                len = 4096;

            out = new ByteArrayOutputStream(len);
            byte[] buf = new byte[4096];
            int c;
            while ((c = in.read(buf)) != -1) {
                out.write(buf, 0, c);
            }
            if (in.markSupported())
                in.reset();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // On an exception, returns what was read so far, or null if it came before the buffer
        // existed.
        return out != null ? out.toByteArray() : null;
    }

    /**
     * Copies each JSON header to a name/value pair via optString; with no headers the list stays
     * null.
     */
    protected TunnelResponse sendBlocking(Reply reply) {

        ArrayList<NameValuePair> response_headers = null;
        if (reply.headers != null) {
            response_headers = new ArrayList<NameValuePair>();
            for (Iterator<String> it = reply.headers.keys(); it.hasNext(); ) {
                String key = it.next();
                response_headers.add(new BasicNameValuePair(key, reply.headers
                        .optString(key)));
            }
        }

        return new TunnelResponse(reply.status, reply.body, null, response_headers, null);
    }

}
