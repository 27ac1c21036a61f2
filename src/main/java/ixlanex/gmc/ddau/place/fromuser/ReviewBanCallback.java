/*
 * Handles the result of a like action on the review detail screen, and acts only when the server
 * reports a ban.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class ReviewBanCallback implements LikeListener {

	final ReviewDetailActivity activity;
	ReviewBanCallback(ReviewDetailActivity a) { activity = a; }
	
	@Override
	public final void onResult(final DoResultDTO result) {
		// A positive ban length shows the server's message as a warning and resets the stored user
		// account.
		if (result.getBannedMinutes() > 0) {
			DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), result.getMessage());
			UserAccountHelper.getInstance(activity).reset();
			UserAccountHelper.getInstance(activity);
		}
	}
}
