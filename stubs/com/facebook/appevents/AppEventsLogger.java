/*
 * Stand-in for the Facebook SDK's app events logger (com.facebook.appevents.AppEventsLogger). The
 * stand-in logs nothing.
 */
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {

	public static void activateApp(Context context) {
	}

	public static void deactivateApp(Context context) {
	}
}
