/*
 * Tapping the bound view runs the list-of-places activity's back handling.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

final class PlaceListBackClickListener implements View.OnClickListener {
	final Place_ListPlaceActivity	activity;

	PlaceListBackClickListener(Place_ListPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackPressed();
	}
}
