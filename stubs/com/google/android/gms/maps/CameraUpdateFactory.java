/*
 * Stand-in for Google Maps' camera update factory (com.google.android.gms.maps.CameraUpdateFactory).
 * The stand-in camera has only a target: a bounds update aims at the middle of the bounds, and a
 * zoom update leaves the camera where it is.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {

	CameraUpdateFactory() {
	}

	public static CameraUpdate newCameraPosition(CameraPosition position) {
		return new CameraUpdate(position.target);
	}

	public static CameraUpdate newLatLng(LatLng target) {
		return new CameraUpdate(target);
	}

	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		return new CameraUpdate(bounds.getCenter());
	}

	/**
	 * Zooms in on a drawn map; the stand-in camera has no zoom, so the update leaves the camera
	 * where it is and only raises a camera change.
	 */
	public static CameraUpdate zoomIn() {
		return new CameraUpdate(null);
	}
}
