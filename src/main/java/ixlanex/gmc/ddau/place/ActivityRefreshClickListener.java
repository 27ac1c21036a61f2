/*
 * Sends every click on its view to the activity's addBookmarkToGroup, whichever view was clicked.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class ActivityRefreshClickListener implements View.OnClickListener {
	final PlaceDetailActivity activity;
	ActivityRefreshClickListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.addBookmarkToGroup();
	}

}
