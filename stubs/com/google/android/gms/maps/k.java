/*
 * Stand-in for Google Maps' marker click listener (com.google.android.gms.maps, short name k).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface k {
	void a(Marker marker);
}
