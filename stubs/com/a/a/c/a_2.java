// Stand-in for the app's async HTTP library (com.a.a.c), which can't be had: its client.
package com.a.a.c;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * The client. Each request runs on its own background thread over HttpURLConnection (HTTPS with
 * the JVM's default SSL settings); the reply body, read as UTF-8 text, goes to k.a(Object) on the
 * main Looper. An HTTP error status hands its body like any other reply; a failed connection
 * hands null.
 */
public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    /** The client singleton. */
    public static a_2 a() {
        return INSTANCE;
    }

    /** Sends request off the main thread and passes the reply text to callback. */
    public void a(final s request, final k callback) {
        final Thread worker = new Thread(new Runnable() {
            public void run() {
                final String reply = send(request);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        callback.a(reply);
                    }
                });
            }
        });
        worker.setDaemon(true);
        worker.start();
    }

    /** The url as sent: spaces, controls and characters outside ASCII percent-encoded as UTF-8. */
    static String escape(final String url) throws java.io.UnsupportedEncodingException {
        final StringBuilder out = new StringBuilder();
        for (final byte b : url.getBytes("UTF-8")) {
            if (b <= 32 || b == 127) {
                out.append(String.format("%%%02X", b & 0xff));
            } else {
                out.append((char) b);
            }
        }
        return out.toString();
    }

    static String send(final s request) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(escape(request.url)).openConnection();
            connection.setRequestMethod(request.method);
            if (request.body != null) {
                connection.setRequestProperty("Content-Type", request.body.type);
            }
            for (final String[] header : request.headers) {
                connection.setRequestProperty(header[0], header[1]);
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(request.body.bytes.length);
                final OutputStream out = connection.getOutputStream();
                out.write(request.body.bytes);
                out.close();
            }
            InputStream in = connection.getResponseCode() >= 400
                    ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                return "";
            }
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            final ByteArrayOutputStream text = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            return text.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
