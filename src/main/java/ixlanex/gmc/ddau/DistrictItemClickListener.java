/*
 * Item-click handler for the district list that stores the tapped district in the fragment's
 * selectedDistrict.
 */
package ixlanex.gmc.ddau;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.dto.DDAUDistrictDTO;

final class DistrictItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final LocationListDistricFragment fragment;
	DistrictItemClickListener(LocationListDistricFragment locationlistdistricfragment) {
		super();
		fragment = locationlistdistricfragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		// Row index i refers to the list the adapter shows: districts while showingAll is true,
		// otherwise filteredDistricts. The flag must match the list on screen, or get(i) picks the
		// wrong district or throws.
		if (fragment.showingAll)
			fragment.selectedDistrict = fragment.districts
					.get(i);
		else
			fragment.selectedDistrict = fragment.filteredDistricts
					.get(i);
		if (fragment.listener != null) {
			DistrictListener districtListener = fragment.listener;
			DDAUDistrictDTO district = fragment.selectedDistrict;
		}
	}
}
