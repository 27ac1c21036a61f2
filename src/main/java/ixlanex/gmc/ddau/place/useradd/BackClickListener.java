/*
 * Sends taps on the on-screen back button to the activity's onBackPressed, so an open popup closes
 * first, just as with the system back key.
 */
package ixlanex.gmc.ddau.place.useradd;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final PlaceUserAddDetailActivity activity;

	BackClickListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		activity.onBackPressed();
	}
}
