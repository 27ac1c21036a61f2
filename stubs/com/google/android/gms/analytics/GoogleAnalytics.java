/*
 * Stand-in for Google Analytics' entry point (com.google.android.gms.analytics.GoogleAnalytics).
 * The stand-in sends nothing: reportActivityStart and reportActivityStop are the activity start
 * and stop reports, d() and newTracker(String) hand out trackers. d() keeps its short name: it
 * takes no argument, and which of the library's tracker factories it stands for can't be told.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public final void reportActivityStart(Activity activity) {
	}

	public final void reportActivityStop(Activity activity) {
	}

	/** The app's own tracker. */
	public final Tracker d() {
		return new Tracker();
	}

	/** A tracker for the given tracking id. */
	public final Tracker newTracker(String trackingId) {
		return new Tracker();
	}
}
