/*
 * Hands the "access_token" string from a loaded token response to the owning fragment's
 * requestFeed, which starts the feed request.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.bus.fetch.TokenListener;

import org.json.JSONException;
import org.json.JSONObject;

final class AccessTokenListener implements TokenListener {
    /** The owning fragment. */
	final NewsfeedFragment owner;

	/**
	 * Constructor.
	 * @param owner owning fragment
	 */
    AccessTokenListener(NewsfeedFragment owner) {
		this.owner = owner;
	}

    @Override
	public final void onTokenLoaded(JSONObject jsonObject) {
		try {
			owner.requestFeed(jsonObject.getString("access_token"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
