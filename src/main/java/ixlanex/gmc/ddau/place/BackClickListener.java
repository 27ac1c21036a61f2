/*
 * Sends every click on its view to the activity's onBackPressed, so the view gets the same
 * handling as the system back key.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final PlaceDetailActivity activity;
	BackClickListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}

}
