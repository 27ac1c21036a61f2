/*
 * Stand-in for the Facebook SDK's Graph API request (com.facebook.GraphRequest): hands a request's
 * reply to its callback on the main thread.
 */
package com.facebook;

import org.json.JSONObject;

final class GraphReply implements Runnable {
	final GraphRequest request;

	GraphReply(GraphRequest request) {
		this.request = request;
	}

	@Override
	public final void run() {
		JSONObject json = request.reply();
		GraphResponse response = new GraphResponse(json);
		if (request.meCallback != null) {
			request.meCallback.onCompleted(json, response);
		} else if (request.callback != null) {
			request.callback.onCompleted(response);
		}
	}
}
