/*
 * Stand-in for Google Maps' my-location button listener (com.google.android.gms.maps, short name
 * l): returns whether it handled the click.
 */
package com.google.android.gms.maps;

public interface l {
	boolean a();
}
