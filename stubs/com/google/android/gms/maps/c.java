/*
 * Stand-in for Google Maps' map (com.google.android.gms.maps.GoogleMap) under its short name c, as
 * MapView hands it out.
 */
package com.google.android.gms.maps;

public final class c extends GoogleMap {
}
