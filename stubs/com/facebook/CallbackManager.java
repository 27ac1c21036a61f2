/*
 * Stand-in for the Facebook SDK's CallbackManager (com.facebook.CallbackManager). The stand-in
 * sign-in and share dialogs open no activity, so no activity result is ever theirs: they hand
 * their results to the registered callbacks themselves.
 */
package com.facebook;

import android.content.Intent;

public final class CallbackManager {

	public static final class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	/** Returns whether the result was a Facebook one; with the stand-in it never is. */
	public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
