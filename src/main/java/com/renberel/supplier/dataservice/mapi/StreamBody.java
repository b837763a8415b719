/*
 * Request body that serves a caller-supplied stream instead of encoded form fields; it starts as
 * an empty FormParams and overrides openInputStream.
 */
package com.renberel.supplier.dataservice.mapi;

import java.io.IOException;
import java.io.InputStream;

public class StreamBody extends FormParams {

    private InputStream stream;

    public StreamBody(InputStream stream) {
        super();
        this.stream = stream;
    }

    @Override
    protected InputStream openInputStream() throws IOException {
        // Returns the very stream given to the constructor on every call; nothing is buffered or
        // copied here.
        return stream;
    }
}
