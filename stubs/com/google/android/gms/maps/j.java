/*
 * Stand-in for Google Maps' camera change listener (com.google.android.gms.maps, short name j).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface j {
	void a(CameraPosition position);
}
