/*
 * Stand-in for Google Maps' marker options (com.google.android.gms.maps.model.MarkerOptions):
 * position, title, snippet and icon of a marker. a(LatLng), a(String), b(String) and
 * a(BitmapDescriptor) are the short names of position, title, snippet and icon.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	String title;
	String snippet;
	BitmapDescriptor icon;

	public final MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public final MarkerOptions a(LatLng position) {
		return position(position);
	}

	public final MarkerOptions a(String title) {
		this.title = title;
		return this;
	}

	public final MarkerOptions b(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public final MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public final MarkerOptions a(BitmapDescriptor icon) {
		return icon(icon);
	}
}
