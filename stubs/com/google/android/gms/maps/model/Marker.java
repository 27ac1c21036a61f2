/*
 * Stand-in for Google Maps' marker (com.google.android.gms.maps.model.Marker). Showing the info
 * window has the map's adapter build it.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
	private final GoogleMap map;
	private final MarkerOptions options;
	private boolean infoWindowShown;

	public Marker(GoogleMap map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	public final void remove() {
		infoWindowShown = false;
		map.removeMarker(this);
	}

	public final String getTitle() {
		return options.title;
	}

	public final String getSnippet() {
		return options.snippet;
	}

	public final void showInfoWindow() {
		// The adapter's view is built but dropped, so nothing appears, unlike on a real map.
		map.buildInfoWindow(this);
		infoWindowShown = true;
	}

	public final void hideInfoWindow() {
		infoWindowShown = false;
	}

	public final boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}
