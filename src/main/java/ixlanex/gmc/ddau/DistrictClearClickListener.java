/*
 * Clear-button handler for the district search. It empties the search box, hides the clear button
 * and calls the fragment's static unboxFlag with true.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class DistrictClearClickListener implements android.view.View.OnClickListener {
	final LocationListDistricFragment fragment;
	DistrictClearClickListener(LocationListDistricFragment locationlistdistricfragment) {
		super();
		fragment = locationlistdistricfragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.searchBox.setText("");
		fragment.clearButton.setVisibility(View.GONE);
		LocationListDistricFragment.unboxFlag(Boolean
				.valueOf(true));
	}
}
