// Stand-in for the app's async HTTP library (com.a.a.c), which can't be had: a string body.
package com.a.a.c.a;

import java.nio.charset.Charset;

/** A request body: the text as UTF-8 bytes, sent as "text/plain; charset=UTF-8". */
public class c {

    public final byte[] bytes;
    public final String type;

    public c(final String text) {
        this(text.getBytes(Charset.forName("UTF-8")), "text/plain; charset=UTF-8");
    }

    protected c(final byte[] bytes, final String type) {
        this.bytes = bytes;
        this.type = type;
    }
}
