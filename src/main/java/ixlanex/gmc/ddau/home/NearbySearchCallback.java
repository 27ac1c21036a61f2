package ixlanex.gmc.ddau.home;

import android.view.View;

import ixlanex.gmc.bus.fetch2.PlaceBasicListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FPlaceBasicDTO;

final class NearbySearchCallback implements PlaceBasicListener {
	final NearbyMapFragment f;

	NearbySearchCallback(NearbyMapFragment f) {
		this.f = f;
	}

	@Override
	public final void onPlaceBasic(FPlaceBasicDTO filterRestaurant) {		
		// Old markers go first, so an empty result leaves the map without markers.
		f.clearMarkers();
		f.showPlaces(filterRestaurant);
		f.progressBar.setVisibility(View.INVISIBLE);
		f.searchLabel.setText(f.getResources().getString(R.string.str_show_more));
	}

}
