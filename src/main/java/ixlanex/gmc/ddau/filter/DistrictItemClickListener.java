/*
 * Maps a tap in the district list to a district, taken from the full list or the filtered list
 * depending on usingAllDistricts, and asks FilterDistricActivity to toggle its selection.
 */
package ixlanex.gmc.ddau.filter;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.dto.DDAUDistrictDTO;

final class DistrictItemClickListener implements AdapterView.OnItemClickListener {
	DistrictItemClickListener(FilterDistricActivity activity) {

		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// positions are offset by one for the list header
		final DDAUDistrictDTO dto = this.activity.usingAllDistricts ? this.activity.allDistricts.get(position - 1)
				: this.activity.filteredDistricts.get(position - 1);
		// Logs the raw adapter position under the "ams" tag; for example, tapping position 1 logs
		// 1 and reads index 0.
		Log.d("ams", ">>>arg2>>" + position);
		this.activity.toggleDistrict(dto);
	}

	final FilterDistricActivity activity;

}
