/*
 * Stand-in for Google Maps' camera position (com.google.android.gms.maps.model.CameraPosition):
 * the point the camera looks at. b is the short name some of the app's code reads it by; the
 * builder's a(LatLng) and b() are short names of target() and build().
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
	public final LatLng target;
	public final LatLng b;

	public CameraPosition(LatLng target) {
		this.target = target;
		b = target;
	}

	public static class Builder {
		private LatLng target;

		public final Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		public final Builder a(LatLng target) {
			return target(target);
		}

		/** Sets the zoom on a drawn map; the stand-in camera has none, so the builder is unchanged. */
		public final Builder a() {
			return this;
		}

		public final CameraPosition build() {
			return new CameraPosition(target);
		}

		public final CameraPosition b() {
			return build();
		}
	}
}
