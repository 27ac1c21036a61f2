/*
 * Feeds place search results into the map fragment, but only while the search fragment's viewMode
 * is 0. Each method first makes sure the map fragment exists and ignores any exception. Despite
 * the names, setPlaces appends to the current places, while addPlaces clears them and then
 * appends.
 */
package ixlanex.gmc.ddau;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.ddau.place.PlaceListView;
import ixlanex.gmc.util.DialogHelper;

final class SearchPlaceCallback implements PlaceListView {
	final SearchFragmentForAddReview fragment;

	SearchPlaceCallback(SearchFragmentForAddReview fragment) {
		this.fragment = fragment;
	}

	@Override
	public void clearPlaces() {
		// An empty result clears the map and hides "show more". It also shows the no-match message
		// for 2500 ms.
		if(fragment.viewMode == 0) {
			try {
				fragment.ensureMapFragment();
				fragment.mapFragment.setPlaces(new ArrayList<PlaceBasicDTO>());
				fragment.mapFragment.setShowMoreVisibility(android.view.View.GONE);
				DialogHelper.showFragmentDialog(fragment.getActivity(), fragment.getResources().getString(R.string.str_can_not_find_the_place_match_your_search), 2500);
			} catch (Exception e) {}
		}
	}

	@Override
	public void setPlaces(List<PlaceBasicDTO> list) {
		if(fragment.viewMode == 0) {
			try {
				fragment.ensureMapFragment();
				fragment.mapFragment.appendPlaces(list);
			} catch (Exception e) {}
		}
	}

	@Override
	public void addPlaces(List<PlaceBasicDTO> places) {
		if(fragment.viewMode == 0) {
			try {
				fragment.ensureMapFragment();
				fragment.mapFragment.setPlaces(new ArrayList<PlaceBasicDTO>());
				fragment.mapFragment.appendPlaces(places);
			} catch (Exception e) {}
		}
	}
}
