/*
 * Stand-in for Google Maps' marker icon (com.google.android.gms.maps.model.BitmapDescriptor). The
 * stand-in draws no icons.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	BitmapDescriptor() {
	}
}
