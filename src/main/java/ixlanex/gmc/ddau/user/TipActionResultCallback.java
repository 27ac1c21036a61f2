/*
 * Reacts to the server's answer to a like-type action on the tip shown by TipOfUserDetailActivity,
 * acting only when the answer carries a ban.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class TipActionResultCallback implements LikeListener {
	final TipOfUserDetailActivity activity;

	TipActionResultCallback(TipOfUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(DoResultDTO result) {
		// A positive ban length shows the server message under a warning title and resets the
		// stored account; zero or a negative value changes nothing.
		if (result.getBannedMinutes() > 0) {
			DialogHelper.showMessageDialog(this.activity, this.activity.getResources().getString(R.string.str_warning), result.getMessage());
			UserAccountHelper.getInstance(this.activity).reset();
			UserAccountHelper.getInstance(this.activity);
		}
	}
}
