/*
 * Empty click handler. A view given it still becomes clickable, but a tap does nothing.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

final class PlaceListNoOpClickListener implements View.OnClickListener {
	final Place_ListPlaceActivity	activity;

	PlaceListNoOpClickListener(Place_ListPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {}
}
