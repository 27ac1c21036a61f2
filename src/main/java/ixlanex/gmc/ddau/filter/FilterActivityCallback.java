/*
 * Implements ResponseListener with empty onError and onFinished handlers, so neither notification
 * changes the FilterActivity it is built with.
 */
package ixlanex.gmc.ddau.filter;

import ixlanex.gmc.bus.ResponseListener;

final class FilterActivityCallback implements ResponseListener {

	FilterActivityCallback(FilterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onError() {

	}

	@Override
	public final void onFinished() {

	}

	final FilterActivity activity;

}
