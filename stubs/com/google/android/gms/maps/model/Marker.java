/*
 * Stand-in for Google Maps' marker (com.google.android.gms.maps.model.Marker), under the short
 * method names the app's code calls: a() remove, b() title, c() snippet, d() show and e() hide the
 * info window, f() whether it is shown. Showing the info window has the map's adapter build it.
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

	public final void a() {
		infoWindowShown = false;
		map.removeMarker(this);
	}

	public final String b() {
		return options.title;
	}

	public final String c() {
		return options.snippet;
	}

	public final void d() {
		map.buildInfoWindow(this);
		infoWindowShown = true;
	}

	public final void e() {
		infoWindowShown = false;
	}

	public final boolean f() {
		return infoWindowShown;
	}
}
