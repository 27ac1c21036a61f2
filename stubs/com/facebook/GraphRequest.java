/*
 * Stand-in for the Facebook SDK's Graph API request (com.facebook.GraphRequest). Nothing goes over
 * the network: "me" answers with the stand-in user of the token (LoginManager's), any other path
 * with an empty "data" list. Replies come on the main thread, as the SDK's do.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	final AccessToken accessToken;
	final String graphPath;
	Callback callback;
	GraphJSONObjectCallback meCallback;

	private GraphRequest(AccessToken accessToken, String graphPath) {
		this.accessToken = accessToken;
		this.graphPath = graphPath;
	}

	public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		GraphRequest request = new GraphRequest(accessToken, "me");
		request.meCallback = callback;
		return request;
	}

	public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
		GraphRequest request = new GraphRequest(accessToken, graphPath);
		request.callback = callback;
		return request;
	}

	/** The stand-in answers with the same fields whatever is asked for. */
	public final void setParameters(Bundle parameters) {
	}

	public final void setCallback(Callback callback) {
		this.callback = callback;
	}

	public final void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new GraphReply(this));
	}

	/** The reply's JSON: the token's stand-in user for "me", else an empty page. */
	final JSONObject reply() {
		JSONObject json = new JSONObject();
		try {
			if (meCallback != null) {
				json.put("id", accessToken.getUserId());
				json.put("name", LoginManager.USER_FIRST_NAME + " " + LoginManager.USER_LAST_NAME);
				json.put("first_name", LoginManager.USER_FIRST_NAME);
				json.put("last_name", LoginManager.USER_LAST_NAME);
				json.put("email", LoginManager.USER_EMAIL);
			} else {
				json.put("data", new JSONArray());
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}
}
