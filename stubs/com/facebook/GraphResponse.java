/*
 * Stand-in for the Facebook SDK's Graph API response (com.facebook.GraphResponse): the reply's
 * JSON object; its "paging.next" URL makes the request for the next page.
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

	/** The request for the next page; null when the reply has no "paging.next". */
	public final GraphRequest getRequestForPagedResults(PagingDirection direction) {
		JSONObject paging = jsonObject.optJSONObject("paging");
		if (paging == null || paging.optString("next").isEmpty())
			return null;
		GraphRequest next = GraphRequest.newGraphPathRequest(null, null, null);
		next.url = paging.optString("next");
		return next;
	}

	@Override
	public final String toString() {
		return "{Response: " + jsonObject + "}";
	}
}
