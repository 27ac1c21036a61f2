/*
 * Stand-in for Google Maps' map controls (com.google.android.gms.maps.UiSettings). The stand-in
 * draws no controls, so switching them does nothing.
 */
package com.google.android.gms.maps;

public final class UiSettings {

	public final void a() {
	}

	public final void b() {
	}
}
