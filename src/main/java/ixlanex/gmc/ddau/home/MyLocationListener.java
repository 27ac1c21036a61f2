package ixlanex.gmc.ddau.home;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.LocationHelper;

/**
 * Centres the map on the first location fix and searches there; it unregisters itself afterwards.
 */
final class MyLocationListener implements GoogleMap.OnMyLocationChangeListener {
	final NearbyMapFragment f;

	MyLocationListener(NearbyMapFragment f) {
		this.f = f;

	}

	@Override
	public final void onMyLocationChange(Location location) {
		// Sets the search centre before performNearbySearch, which reads it.
		f.currentLocation  = new LatLng(location.getLatitude(), location.getLongitude());
		LocationHelper.getInstance(f.getActivity()).saveLocation(f.currentLocation.latitude, f.currentLocation.longitude);
		f.moveCamera(f.currentLocation);
		f.progressBar.setVisibility(View.VISIBLE);
		f.searchLabel.setText(f.getResources().getString(R.string.str_loading));
		f.performNearbySearch();
		// Only the first location fix triggers a search
		f.map.setOnMyLocationChangeListener((GoogleMap.OnMyLocationChangeListener) null);
	}







}
