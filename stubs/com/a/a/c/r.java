// Stand-in for the app's async HTTP library (com.a.a.c), which can't be had: a POST request.
package com.a.a.c;

/** A POST request carrying a body (com.a.a.c.a.c or com.a.a.c.a.b_2). */
public final class r extends s {

    public r(final String url) {
        super(url, "POST");
    }

    /** Sets the request body. */
    public final void a(final com.a.a.c.a.c body) {
        this.body = body;
    }
}
