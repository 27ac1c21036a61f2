/*
 * Handles the facility list fetched for the place and stores it on the fragment. A null or empty
 * list hides the facility section. Otherwise it inflates one item_facility row per facility, binds
 * it through bindFacility and appends it to facilityLayout.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FFacilityDTO;
import ixlanex.gmc.bus.fetch2.FacilityListener;

final class FacilityLoadCallback implements FacilityListener {
	final ReviewOtherInfoFragment fragment;

	FacilityLoadCallback(
			ReviewOtherInfoFragment reviewOtherInfoFragment) {
		fragment = reviewOtherInfoFragment;
	}

	@Override
	public void onFacilityLoaded(FFacilityDTO dto) {
		fragment.facilities = dto.getList();

		if (fragment.facilities == null || fragment.facilities.size() <= 0) {
			fragment.facilityContainer.setVisibility(View.GONE);
		} else {
			for (int i = 0; i < fragment.facilities.size(); i++) {
				// With a null parent, the row's root layout params are ignored, and addView gives
				// it default ones.
				View view = fragment.getActivity().getLayoutInflater()
						.inflate(R.layout.item_facility, null);
				fragment.bindFacility(view, fragment.facilities.get(i));

				fragment.facilityLayout.addView(view);
			}

			if (fragment.reviewInfo != null) {
				fragment.reviewInfo.getExtraInfo();
			}
		}
	}
}
