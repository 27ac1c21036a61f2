/*
 * Stand-in for Google Maps' bounds builder (com.google.android.gms.maps.model.LatLngBounds.Builder)
 * under its short name g and the short names of its methods.
 */
package com.google.android.gms.maps.model;

public final class g extends LatLngBounds.Builder {

	public final g a(LatLng point) {
		include(point);
		return this;
	}

	public final LatLngBounds a() {
		return build();
	}
}
