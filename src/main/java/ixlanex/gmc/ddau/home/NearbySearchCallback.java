/*
 * Receives nearby search results and hands them to the fragment. Old markers are cleared before
 * the new ones are drawn, then the loading bar is hidden and the label offers more results.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

import ixlanex.gmc.bus.fetch2.PlaceBasicListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FPlaceBasicDTO;

final class NearbySearchCallback implements PlaceBasicListener {
	final NearbyMapFragment fragment;

	NearbySearchCallback(NearbyMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPlaceBasic(FPlaceBasicDTO filterRestaurant) {		
		fragment.clearMarkers();
		fragment.showPlaces(filterRestaurant);
		fragment.progressBar.setVisibility(View.INVISIBLE);
		fragment.searchLabel.setText(fragment.getResources().getString(R.string.str_show_more));
	}

}
