/*
 * Stand-in for Google Maps' point (com.google.android.gms.maps.model.LatLng). b and c_3 are the
 * short names some of the app's code reads latitude and longitude by.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;
	public final double b;
	public final double c_3;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		b = latitude;
		c_3 = longitude;
	}
}
