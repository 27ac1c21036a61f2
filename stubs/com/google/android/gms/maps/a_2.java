/*
 * Stand-in for Google Maps' camera update (com.google.android.gms.maps.CameraUpdate) under its
 * short name a_2, as b_2.a() hands it out.
 */
package com.google.android.gms.maps;

public final class a_2 extends CameraUpdate {

	a_2() {
		super(null);
	}
}
