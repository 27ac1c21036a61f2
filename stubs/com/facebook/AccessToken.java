/*
 * Stand-in for the Facebook SDK's access token (com.facebook.AccessToken): the token string and
 * the user it belongs to.
 */
package com.facebook;

import java.util.Collection;
import java.util.Date;

public final class AccessToken {
	private final String token;
	private final String userId;

	/** Only the token and its user are kept. */
	public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
			Collection<String> declinedPermissions, Object source, Date expirationTime, Date lastRefreshTime) {
		this.token = token;
		this.userId = userId;
	}

	public final String getToken() {
		return token;
	}

	public final String getUserId() {
		return userId;
	}
}
