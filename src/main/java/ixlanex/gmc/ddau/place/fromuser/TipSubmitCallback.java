/*
 * Handles the server result of updating an existing tip, with the same progress and share-info
 * steps as posting. Failure closes the progress dialog and shows an update failure message.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.TipUpdateListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class TipSubmitCallback implements TipUpdateListener {

	final TipCreate_EditTipActivity activity;
	TipSubmitCallback(TipCreate_EditTipActivity a) { activity = a; }
	
	@Override
	public final void onResult(final DoResultDTO result) {
		if (result.getResult()) {
			activity.markShareDone();
			activity.progress = 20;
			activity.progressDialog.setProgress(activity.progress);
			// The result takes the edited tip's id, so the share-info request below refers to that
			// tip.
			result.setId(activity.tip.getID());
			if (activity.wifiNameEditText.getText().toString().equals("") || activity.wifiPassEditText.getText().toString().equals("")) {
				activity.progress = 100;
				activity.progressDialog.setProgress(activity.progress);
				result.getId();
				activity.scheduleDelayedTask();
			} else {
				// Clearing canPost makes the share-info completion callback finish the flow.
				if (activity.canPost == true)
					activity.canPost = false;
				activity.submitShareInfo(result);
			}
		} else {
			activity.progressDialog.dismiss();
			DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), activity.getResources().getString(R.string.str_updated_unsuccessfully));
		}
	}
}
