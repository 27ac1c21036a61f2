/*
 * Receives the result of a like request sent by the feed controller. When the server reports
 * banned minutes above zero, it shows a warning dialog with the server's message and resets the
 * stored user account. Results without banned minutes change nothing.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class BanCheckListener implements LikeListener {
	final NewFeedReviewController instance;
	BanCheckListener(NewFeedReviewController gh) {
		instance=gh;
	}

	@Override
	public void onResult(DoResultDTO result) {
		if (result.getBannedMinutes() > 0) {
			// show message dialog for user unban minute
			DialogHelper.showMessageDialog(instance.activity,
					instance.activity.getResources().getString(R.string.str_warning),
					result.getMessage());
			UserAccountHelper.getInstance(instance.activity).reset();
			UserAccountHelper.getInstance(instance.activity);
			Activity activity = instance.activity;
		}
	}

}
