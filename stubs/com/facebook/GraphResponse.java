/*
 * Stand-in for the Facebook SDK's Graph API response (com.facebook.GraphResponse): the reply's
 * JSON object. Stand-in replies have a single page.
 */
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {

	public enum PagingDirection { NEXT }

	private final JSONObject jsonObject;

	GraphResponse(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}

	public final JSONObject getJSONObject() {
		return jsonObject;
	}

	/** The request for the next page; null, as there is none. */
	public final GraphRequest getRequestForPagedResults(PagingDirection direction) {
		return null;
	}

	@Override
	public final String toString() {
		return "{Response: " + jsonObject + "}";
	}
}
