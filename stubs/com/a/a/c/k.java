// Stand-in for the app's async HTTP library (com.a.a.c), which can't be had: the reply callback.
package com.a.a.c;

/** Gets the reply of a request, run on the main Looper. */
public abstract class k {

    /** reply is the body as a String, or null when the request failed to connect. */
    public abstract void a(Object reply);
}
