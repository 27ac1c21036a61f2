/*
 * Stand-in for Google Maps' marker icon factory
 * (com.google.android.gms.maps.model.BitmapDescriptorFactory) under its short name b_2; a() is
 * defaultMarker().
 */
package com.google.android.gms.maps.model;

public final class b_2 extends BitmapDescriptorFactory {

	public static BitmapDescriptor a() {
		return defaultMarker();
	}
}
