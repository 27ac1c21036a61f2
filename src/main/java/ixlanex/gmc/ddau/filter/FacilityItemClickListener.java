/*
 * Turns a tap in the facility list into a call to toggleFacility, picking the facility from
 * allFacilities or searchResults according to isShowingAll.
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.dto.DDAUFacilityDTO;

final class FacilityItemClickListener implements AdapterView.OnItemClickListener {

	FacilityItemClickListener(FilterFacilitiesActivity activity) {

		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The index is the position minus one, so position 1 maps to index 0.
		final DDAUFacilityDTO dto = this.activity.isShowingAll ? this.activity.allFacilities.get(position - 1)
				: this.activity.searchResults.get(position - 1);
		this.activity.toggleFacility(dto);
	}

	final FilterFacilitiesActivity activity;

}
