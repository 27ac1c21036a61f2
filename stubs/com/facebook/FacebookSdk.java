/*
 * Stand-in for the Facebook SDK's entry point (com.facebook.FacebookSdk). The stand-in SDK needs
 * no set-up.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	public static void sdkInitialize(Context context) {
	}
}
