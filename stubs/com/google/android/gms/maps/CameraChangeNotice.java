/*
 * Stand-in for Google Maps' map (com.google.android.gms.maps.GoogleMap): tells the camera
 * listener registered when it runs of the map's camera position.
 */
package com.google.android.gms.maps;

final class CameraChangeNotice implements Runnable {
	final GoogleMap map;

	CameraChangeNotice(GoogleMap map) {
		this.map = map;
	}

	@Override
	public final void run() {
		if (map.cameraChangeListener != null) {
			map.cameraChangeListener.onCameraChange(map.getCameraPosition());
		}
	}
}
