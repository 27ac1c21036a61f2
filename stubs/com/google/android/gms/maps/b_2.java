/*
 * Stand-in for Google Maps' camera update factory (com.google.android.gms.maps.CameraUpdateFactory)
 * under its short name b_2 and the short names of its methods.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class b_2 extends CameraUpdateFactory {

	public static CameraUpdate a(CameraPosition position) {
		return newCameraPosition(position);
	}

	public static CameraUpdate a(LatLng target) {
		return newLatLng(target);
	}

	public static CameraUpdate a(LatLngBounds bounds, int padding) {
		return newLatLngBounds(bounds, padding);
	}

	/** An update that leaves the camera where it is; it only raises a camera change. */
	public static a_2 a() {
		return new a_2();
	}
}
