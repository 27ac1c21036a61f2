/*
 * Stand-in for Google Maps' info window adapter (com.google.android.gms.maps, short name i): a()
 * with a marker builds the marker's info window; a() without one is the app's refresh hook.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

public interface i {
	View a(Marker marker);

	View a();
}
