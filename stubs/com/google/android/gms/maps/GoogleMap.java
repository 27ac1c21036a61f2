/*
 * Stand-in for Google Maps' map (com.google.android.gms.maps.GoogleMap). Nothing is drawn: the map
 * keeps its markers and its camera. A camera update moves the camera at once and the camera
 * listener hears of it on the main thread, as after a drawn move; a new map reports its first
 * camera position the same way.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);
	}

	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	public interface OnMyLocationButtonClickListener {
		boolean onMyLocationButtonClick();
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0));
	private InfoWindowAdapter infoWindowAdapter;
	private OnInfoWindowClickListener infoWindowClickListener;
	OnCameraChangeListener cameraChangeListener;

	GoogleMap() {
		new Handler(Looper.getMainLooper()).post(new CameraChangeNotice(this));
	}

	public final Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	/** Removes every marker. */
	public final void clear() {
		for (Marker marker : new ArrayList<Marker>(markers)) {
			marker.remove();
		}
	}

	/** For Marker: takes it off the map. */
	public final void removeMarker(Marker marker) {
		markers.remove(marker);
	}

	/** For Marker: its info window, as the adapter builds it. */
	public final View buildInfoWindow(Marker marker) {
		return infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
	}

	public final CameraPosition getCameraPosition() {
		return camera;
	}

	/** Moves the camera. */
	public final void moveCamera(CameraUpdate update) {
		camera = update.apply(camera);
		new Handler(Looper.getMainLooper()).post(new CameraChangeNotice(this));
	}

	/** Animates the camera; the stand-in moves it as moveCamera() does. */
	public final void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	/** Turns on the my-location layer; the stand-in has none. */
	public final void setMyLocationEnabled(boolean enabled) {
	}

	/** The location the my-location layer shows: none with the stand-in. */
	public final Location getMyLocation() {
		return null;
	}

	public final UiSettings getUiSettings() {
		return uiSettings;
	}

	public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	/** The stand-in has no my-location layer, so the listener is never called. */
	public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
	}

	/** The stand-in has no my-location button, so the listener is never called. */
	public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
	}

	/** The markers on the map, for driving the stand-in. */
	public final List<Marker> getMarkers() {
		return markers;
	}

	/** A click on marker's info window, as a user's tap on it, for driving the stand-in. */
	public final void clickInfoWindow(Marker marker) {
		if (infoWindowClickListener != null) {
			infoWindowClickListener.onInfoWindowClick(marker);
		}
	}
}
