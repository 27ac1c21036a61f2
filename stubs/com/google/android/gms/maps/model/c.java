/*
 * Stand-in for Google Maps' camera position builder
 * (com.google.android.gms.maps.model.CameraPosition.Builder) under its short name c.
 */
package com.google.android.gms.maps.model;

public final class c extends CameraPosition.Builder {
}
