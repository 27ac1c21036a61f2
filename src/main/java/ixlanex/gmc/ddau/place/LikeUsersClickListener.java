/*
 * Click handler that closes the total popup and then asks the activity to show its like users.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class LikeUsersClickListener implements View.OnClickListener {
	final PlaceDetailActivity activity;
	LikeUsersClickListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.hideTotalPopup();
		activity.showLikeUsers();
	}
}
