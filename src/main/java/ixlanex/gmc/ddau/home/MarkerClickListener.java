/*
 * Opens the place detail screen when a marker's info window is tapped. The place id is parsed from
 * the fourth "@"-separated field of the snippet built in showPlaces.
 */
package ixlanex.gmc.ddau.home;

import com.google.android.gms.maps.model.Marker;

final class MarkerClickListener implements com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener {
	final NearbyMapFragment fragment;

	MarkerClickListener(NearbyMapFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public final void onInfoWindowClick(Marker marker) {
		int placeId = Integer.parseInt(marker.getSnippet().split("@")[3]);
		fragment.openPlaceDetail(placeId);

	}



}
