/*
 * Stand-in for the Facebook SDK's sign-in result (com.facebook.login.LoginResult).
 */
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
	private final AccessToken accessToken;

	LoginResult(AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public final AccessToken getAccessToken() {
		return accessToken;
	}
}
