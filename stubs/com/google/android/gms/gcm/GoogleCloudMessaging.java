/*
 * Stand-in for Google Cloud Messaging's client (com.google.android.gms.gcm.GoogleCloudMessaging).
 * register(String...) registers with a sender and returns the device token: the stand-in's is fixed
 * for the app and sender. getMessageType(Intent) is the type of a received message: the intent's
 * "message_type" extra, "gcm" when there is none.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public final class GoogleCloudMessaging {
	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context.getApplicationContext());
	}

	public final String register(String... senderIds) throws IOException {
		return "stand-in-token-" + context.getPackageName() + "-" + senderIds[0];
	}

	public final String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type == null ? "gcm" : type;
	}
}
