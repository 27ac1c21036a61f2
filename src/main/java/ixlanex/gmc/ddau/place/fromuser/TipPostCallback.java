/*
 * Handles the server result of posting a new tip. On success, progress moves to 20, then either
 * jumps to 100 when the wifi name or password is empty or sends the share info as a second step.
 * On failure, the progress dialog closes and either a ban warning with an account reset or a
 * generic failure message appears.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.TipResultListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class TipPostCallback implements TipResultListener {

	final TipCreate_EditTipActivity activity;
	TipPostCallback(TipCreate_EditTipActivity a) { activity = a; }
	
	@Override
	public final void onResult(DoResultDTO result) {
		if (result.getResult()) {
			activity.markShareDone();
			activity.progress = 20;
			activity.progressDialog.setProgress(activity.progress);
			// Both wifi fields must be filled before share info is sent; if either is empty, the
			// flow goes straight to 100.
			if (activity.wifiNameEditText.getText().toString().equals("") || activity.wifiPassEditText.getText().toString().equals("")) {
				activity.progress = 100;
				activity.progressDialog.setProgress(activity.progress);
				result.getId();
				activity.scheduleDelayedTask();
			} else {
				// Clearing canPost leaves the share-info completion callback to mark posting done
				// before finishing.
				if (activity.canPost == true)
					activity.canPost = false;
				activity.submitShareInfo(result);
			}
		} else {
			activity.progressDialog.dismiss();
			if (result.getBannedMinutes() > 0) {
				DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), result.getMessage());
				UserAccountHelper.getInstance(activity).reset();
				UserAccountHelper.getInstance(activity);
			} else {
				DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), activity.getResources().getString(R.string.str_post_tip_unsuccessfully));
			}
		}
	}

}
