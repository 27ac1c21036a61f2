/*
 * Stand-in for the Facebook SDK's sign-in manager (com.facebook.login.LoginManager). Signing in
 * always succeeds, as one fixed stand-in user: the registered callback gets a LoginResult with
 * that user's token on the main thread, as after the SDK's own sign-in screen.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public final class LoginManager {
	public static final String USER_ID = "100000000000001";
	public static final String USER_TOKEN = "stand-in-facebook-token-" + USER_ID;
	public static final String USER_FIRST_NAME = "Stand-in";
	public static final String USER_LAST_NAME = "User";
	public static final String USER_EMAIL = "stand-in.user@example.com";
	static final String APPLICATION_ID = "stand-in-app";

	private static LoginManager instance;

	FacebookCallback<LoginResult> callback;

	public static synchronized LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	/** The last callback registered gets the results. */
	public final void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public final void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		AccessToken token = new AccessToken(USER_TOKEN, APPLICATION_ID, USER_ID, permissions, null, null, null, null);
		new Handler(Looper.getMainLooper()).post(new LoginDelivery(this, new LoginResult(token)));
	}

	/** The stand-in keeps no session, so there is nothing to end. */
	public final void logOut() {
	}
}
