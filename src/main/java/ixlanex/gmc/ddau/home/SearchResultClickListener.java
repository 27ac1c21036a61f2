/*
 * Handles taps in the header's suggestion list according to the adapter it holds. With place
 * suggestions, the tapped place opens a review form when nearby was requested and its detail
 * otherwise, and the listener gets the trimmed search text. With district and province
 * suggestions, the tapped entry is applied as the selection.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.location.adapter.DistrictProvinceAdapter;
import ixlanex.gmc.location.adapter.PlaceAutocompleteAdapter;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {
	final HeaderSearchInputFragment owner;

	SearchResultClickListener(HeaderSearchInputFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (owner.autoCompleteList.getAdapter() instanceof PlaceAutocompleteAdapter) {
			String selected;

			if (owner.nearbyRequested) {
				owner.openCreateReview(owner.placeList.get(position));
			} else {
				owner.openPlaceDetail(owner.placeList.get(position).getID());
			}

			if (owner.listener != null) {
				selected = owner.findEditText.getText().toString().trim();
				owner.listener.onProvinceUpdated(selected, owner.selection);
			}

		}

		if (owner.autoCompleteList.getAdapter() instanceof DistrictProvinceAdapter) {
			owner.applySelection(owner.filteredList.get(position));
		}
	}
}
