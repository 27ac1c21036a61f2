/*
 * Takes filtered places for the header's search box and stores them on the owner. It shows them in
 * the autocomplete list through a PlaceAutocompleteAdapter built with the typed text, then hides
 * the current-province row.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

import ixlanex.gmc.location.adapter.PlaceAutocompleteAdapter;
import ixlanex.gmc.bus.fetch2.PlaceFilterListener;
import ixlanex.gmc.dto.FPlaceBasicDTO;

final class PlaceSearchResultCallback implements PlaceFilterListener {
	final HeaderSearchInputFragment owner;

	PlaceSearchResultCallback(HeaderSearchInputFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onPlaceFilter(FPlaceBasicDTO placeFilter) {
		owner.placeList = placeFilter.getLstItem();
		PlaceAutocompleteAdapter adapter = null;
		try {
			adapter = new PlaceAutocompleteAdapter(
					owner.getActivity(),
					owner.placeList,
					owner.findEditText.getText().toString());
			owner.autoCompleteList.setAdapter(adapter);
			owner.currentProvinceLayout.setVisibility(View.GONE);
		} catch (Exception e) {
		}
		// Cleared even when building the adapter fails, so the next search can start.
		owner.searchService.loading = false;
	}
}
