// Stand-in for the app's async HTTP library (com.a.a.c), which can't be had: a request.
package com.a.a.c;

import java.util.ArrayList;
import java.util.List;

/** A request: url, method ("GET" here), headers and, for r, a body. */
public class s {

    final String url;
    final String method;
    final List<String[]> headers = new ArrayList<String[]>();
    com.a.a.c.a.c body;

    public s(final String url, final String method) {
        this.url = url;
        this.method = method;
    }

    /** Adds a request header; a later one of the same name wins. */
    public final void a(final String name, final String value) {
        headers.add(new String[] {name, value});
    }
}
