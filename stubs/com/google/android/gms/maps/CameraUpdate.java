/*
 * Stand-in for Google Maps' camera update (com.google.android.gms.maps.CameraUpdate): the target
 * the camera moves to, or none to leave it where it is.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
	private final LatLng target;

	CameraUpdate(LatLng target) {
		this.target = target;
	}

	final CameraPosition apply(CameraPosition current) {
		return target == null ? current : new CameraPosition(target);
	}
}
