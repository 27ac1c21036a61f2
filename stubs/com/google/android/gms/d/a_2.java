/*
 * Stand-in for Google Cloud Messaging's client (com.google.android.gms.d, short name a_2).
 * a(String) registers with a sender and returns the device token: the stand-in's is fixed for the
 * app and sender. a(Intent) is the type of a received message: the intent's "message_type" extra,
 * "gcm" when there is none.
 */
package com.google.android.gms.d;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public final class a_2 {
	private final Context context;

	private a_2(Context context) {
		this.context = context;
	}

	public static a_2 a(Context context) {
		return new a_2(context.getApplicationContext());
	}

	public final String a(String senderId) throws IOException {
		return "stand-in-token-" + context.getPackageName() + "-" + senderId;
	}

	public final String a(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type == null ? "gcm" : type;
	}
}
