/*
 * Turns form name-value pairs into a lazily encoded request body: the first read, bulk read or
 * available call opens the stream from openInputStream, and every later call goes to that same
 * stream. getParams lets HttpRequest's default getParams and getBody tell a form body from any
 * other stream.
 */
package com.renberel.supplier.dataservice.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * A request body in application/x-www-form-urlencoded form, read from the stream that
 * openInputStream gives on the first read.
 */
public class FormInputStream extends InputStream {
    private final List<NameValuePair> params;
    private final String charset;
    private InputStream in;

    public FormInputStream(List<NameValuePair> params, String charset) {
        this.params = params;
        this.charset = charset;
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    /**
     * The pairs are URL-encoded with URLEncodedUtils, joined with '&', in the given charset, and
     * that charset also turns the text into bytes.
     */
    protected InputStream openInputStream() throws IOException {
        return new ByteArrayInputStream(URLEncodedUtils.format(params, charset).getBytes(charset));
    }

    /**
     * Opened once and kept, so all reads continue through one stream instead of restarting the
     * encoding.
     */
    private InputStream in() throws IOException {
        if (in == null)
            in = openInputStream();
        return in;
    }

    @Override
    public int read() throws IOException {
        return in().read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return in().read(b, off, len);
    }

    @Override
    public int available() throws IOException {
        return in().available();
    }

    @Override
    public void close() throws IOException {
        // Closing before any read encodes nothing and closes nothing.
        if (in != null)
            in.close();
    }
}
