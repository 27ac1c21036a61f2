/*
 * Stand-in for the Facebook SDK's Graph API request (com.facebook.GraphRequest). "me" answers with
 * the stand-in user of the token (LoginManager's) without the network; any other path is a GET of
 * https://graph.facebook.com/v2.6<path>?access_token=<token>&<parameters> off the main thread (a
 * paged request GETs its "next" URL), whose JSON (an {"error"} object on failure) is the reply.
 * Replies come on the main thread, as the SDK's do.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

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
	Bundle parameters;
	/** The full address of a paged request, else null. */
	String url;
	JSONObject fetched;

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

	public final void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public final void setCallback(Callback callback) {
		this.callback = callback;
	}

	public final void executeAsync() {
		if (meCallback != null) {
			new Handler(Looper.getMainLooper()).post(new GraphReply(this));
			return;
		}
		Thread worker = new Thread(new Runnable() {
			public void run() {
				fetched = fetch();
				new Handler(Looper.getMainLooper()).post(new GraphReply(GraphRequest.this));
			}
		});
		worker.setDaemon(true);
		worker.start();
	}

	/** The GET's JSON reply, or an {"error"} object when there is none. */
	final JSONObject fetch() {
		try {
			StringBuilder address = new StringBuilder(url != null ? url
					: "https://graph.facebook.com/v2.6" + graphPath + "?access_token=" + URLEncoder.encode(accessToken.getToken(), "UTF-8"));
			if (url == null && parameters != null)
				for (String key : parameters.keySet())
					address.append('&').append(key).append('=').append(URLEncoder.encode(parameters.getString(key), "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			try {
				return new JSONObject().put("error", new JSONObject().put("message", String.valueOf(e)));
			} catch (JSONException never) {
				throw new IllegalStateException(never);
			}
		}
	}

	/** The reply's JSON: the token's stand-in user for "me", else what the GET fetched. */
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
				return fetched;
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}
}
