// Stand-in for the app's async HTTP library (com.a.a.c), which can't be had: a stream body.
package com.a.a.c.a;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A request body of length bytes read from a stream, for image uploads. The bytes are read here,
 * at once (callers close the stream before the request is sent), and sent as they are as the raw
 * request body: no multipart framing, whatever Content-Type header the caller sets (uploads claim
 * "multipart/form-data"). A server reads the whole body as the file; every other field travels in
 * the query string.
 */
public final class b_2 extends c {

    public b_2(final InputStream stream, final int length) throws IOException {
        super(read(stream, length), "application/octet-stream");
    }

    private static byte[] read(final InputStream stream, final int length) throws IOException {
        final byte[] bytes = new byte[length];
        new DataInputStream(stream).readFully(bytes);
        return bytes;
    }
}
