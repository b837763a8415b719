/*
 * Failure-capable result for tunnel replies that also keeps the raw body bytes. getMessage turns
 * the error into a user-facing SimpleMsg, and TunnelManager reads getBody to show a reply in the
 * debug window.
 */
package com.renberel.supplier.dataservice.mapi.impl;

import com.renberel.supplier.dto.SimpleMsg;

import java.util.List;

import org.apache.http.NameValuePair;

import com.renberel.supplier.dataservice.http.impl.FailureResult;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

public class TunnelResponse extends FailureResult
        implements TunnelResult {
    /**
     * Sentinel error objects compared by reference in getMessage, so only these exact instances
     * pick the server-error text.
     */
    public static final Object SERVER_ERROR_MESSAGE = "server status error";
    public static final Object MALFORMED_MESSAGE = "malformed content";
    private byte[] body;

    public TunnelResponse(int code, byte[] body, Object result,
                          List<NameValuePair> headers, Object error) {
        super(code, result, headers, error);
        this.body = body;
    }

    @Override
    public SimpleMsg getMessage() {
        // A SimpleMsg error is returned as is; any non-null result counts as success and yields
        // null; the server-status sentinel yields a message carrying the status code; every other
        // case, MALFORMED_MESSAGE among them, gets the fixed generic message.
        Object error = getError();
        if (error instanceof SimpleMsg) {
            return (SimpleMsg) error;
        } else if (getResult() != null) {
            return null;
        } else if (error == SERVER_ERROR_MESSAGE) {
            return new SimpleMsg("错误", "服务器累趴了(" + statusCode() + ")", 0,
                    0);
        }
        return new SimpleMsg("错误", "网络不给力哦", 0, 0);
    }

    @Override
    public byte[] getBody() {
        return body;
    }
}
