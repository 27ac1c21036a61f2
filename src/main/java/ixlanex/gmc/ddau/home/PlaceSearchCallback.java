/*
 * Passes list fragment events on to the map while MapSearchFragment is in map mode (displayMode
 * 0). Empty results clear the map and show a not-found dialog, and new results are added to the
 * map. The show-more button is toggled in every mode, and each map call is wrapped so that a
 * missing map or activity is ignored.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceListView;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.DialogHelper;

final class PlaceSearchCallback implements PlaceListView {
	final MapSearchFragment owner;

	PlaceSearchCallback(MapSearchFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void clearPlaces() {
		try {
			owner.mapFragment.setShowMoreVisibility(View.GONE);
		} catch (Exception e) {
		}
		if (owner.displayMode == 0) {
			try {
				owner.ensureMapFragment();
				owner.mapFragment.setPlaces(new ArrayList<PlaceBasicDTO>());
				DialogHelper
						.showFragmentDialog(
								owner.getActivity(),
								owner.getResources()
										.getString(
												R.string.str_can_not_find_the_place_match_your_search),
								2500);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public final void setPlaces(List<PlaceBasicDTO> places) {
		try {
			owner.mapFragment.setShowMoreVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
		if (owner.displayMode == 0) {
			try {
				owner.ensureMapFragment();
				// Appends to what the map already shows instead of replacing it.
				owner.mapFragment.appendPlaces(places);
			} catch (Exception e) {
			}
		}

	}

	@Override
	public final void addPlaces(List<PlaceBasicDTO> places) {
		try {
			owner.mapFragment.setShowMoreVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
		if (owner.displayMode == 0) {
			try {
				owner.ensureMapFragment();
				// Clears the map before appending, so it ends up holding only this batch.
				owner.mapFragment.setPlaces(new ArrayList<PlaceBasicDTO>());
				owner.mapFragment.appendPlaces(places);
			} catch (Exception e) {
			}
		}

	}
}
