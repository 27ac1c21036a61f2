/*
 * Handles the arrival of the facility list: it hides the loading layout, stores the list through
 * FacilityDao, keeps it as the activity's full list, reloads the selection from the activity's
 * filter and redraws with showList(true).
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;

import ixlanex.gmc.bus.fetch.FacilityListener;
import ixlanex.gmc.database.FacilityDao;
import ixlanex.gmc.dto.FFacilityDTO;

final class FacilityLoadListener implements FacilityListener {

	FacilityLoadListener(FilterFacilitiesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFacilityLoaded(FFacilityDTO response) {
		this.activity.loadingLayout.setVisibility(View.GONE);
		FacilityDao.replaceAll(response.getList());
		this.activity.allFacilities = response.getList();
		// Both allFacilities and selectedFacilities are assigned before showList(true) runs.
		this.activity.selectedFacilities = this.activity.filter.getFacilityList();
		this.activity.showList(true);
	}

	final FilterFacilitiesActivity activity;

}
