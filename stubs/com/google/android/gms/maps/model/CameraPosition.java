/*
 * Stand-in for Google Maps' camera position (com.google.android.gms.maps.model.CameraPosition):
 * the point the camera looks at. The builder's a() is the app's zoom call under its short name:
 * the real zoom(float) takes a level, which the app's call does not show.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
	public final LatLng target;

	public CameraPosition(LatLng target) {
		this.target = target;
	}

	public static class Builder {
		private LatLng target;

		public final Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		/** Sets the zoom on a drawn map; the stand-in camera has none, so the builder is unchanged. */
		public final Builder a() {
			return this;
		}

		public final CameraPosition build() {
			return new CameraPosition(target);
		}
	}
}
