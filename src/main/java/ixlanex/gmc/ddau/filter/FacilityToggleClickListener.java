/*
 * Each click inverts FilterFacilitiesActivity's select-all state by passing the negation of
 * isAllSelected to setAllSelected.
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;

final class FacilityToggleClickListener implements View.OnClickListener {
	FacilityToggleClickListener(FilterFacilitiesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.setAllSelected(!this.activity.isAllSelected());
	}

	final FilterFacilitiesActivity activity;

}
