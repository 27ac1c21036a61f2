/*
 * Handles the map's first my-location fix. It stores the fix as the current location, saves it,
 * centres the camera there, shows the loading state and starts a nearby search.
 */
package ixlanex.gmc.ddau.home;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.LocationHelper;

final class MyLocationListener implements GoogleMap.OnMyLocationChangeListener {
	final NearbyMapFragment fragment;

	MyLocationListener(NearbyMapFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public final void onMyLocationChange(Location location) {
		fragment.currentLocation  = new LatLng(location.getLatitude(), location.getLongitude());
		LocationHelper.getInstance(fragment.getActivity()).saveLocation(fragment.currentLocation.latitude, fragment.currentLocation.longitude);
		fragment.moveCamera(fragment.currentLocation);
		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.searchLabel.setText(fragment.getResources().getString(R.string.str_loading));
		// performNearbySearch reads currentLocation, so that field must be assigned before this
		// call.
		fragment.performNearbySearch();
		// Only the first location fix triggers a search
		fragment.map.setOnMyLocationChangeListener(null);
	}







}
