/*
 * Stand-in for Google Maps' marker icon factory
 * (com.google.android.gms.maps.model.BitmapDescriptorFactory).
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

	BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor defaultMarker() {
		return new BitmapDescriptor();
	}
}
