/*
 * Stand-in for Google Analytics' tracker (com.google.android.gms.analytics.Tracker). The stand-in
 * tracks nothing.
 */
package com.google.android.gms.analytics;

public final class Tracker {

	Tracker() {
	}
}
