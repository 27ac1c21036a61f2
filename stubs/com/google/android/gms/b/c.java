/*
 * Stand-in for Google Analytics' entry point (com.google.android.gms.b, short name c: the
 * analytics instance). The stand-in sends nothing: a(Activity) and c() are the activity start and
 * stop reports, d() and a(String) hand out trackers.
 */
package com.google.android.gms.b;

import android.app.Activity;
import android.content.Context;

public final class c {
	private static c instance;

	public static synchronized c a(Context context) {
		if (instance == null) {
			instance = new c();
		}
		return instance;
	}

	public final void a(Activity activity) {
	}

	public final void c() {
	}

	/** The app's own tracker. */
	public final j d() {
		return new j();
	}

	/** A tracker for the given tracking id. */
	public final j a(String trackingId) {
		return new j();
	}
}
