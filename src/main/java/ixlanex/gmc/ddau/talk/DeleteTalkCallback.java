/*
 * Handles the delete reply on the talk list. On failure it shows an error message; on success it
 * drops the selected talk and refreshes the list.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.bus.talk.DoResultListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class DeleteTalkCallback implements DoResultListener {
	final TalkActivity activity;
	DeleteTalkCallback(TalkActivity a){
		activity = a;
	}
	@Override
	public void onDoResult(DoResultDTO result) {
		// Progress is dismissed before the result check, so it closes on both paths.
		activity.dismissProgress();
		if (!result.getResult()) {
			DialogHelper.showMessageDialog(activity, "", activity.getResources().getString(R.string.str_deleted_unsuccessfully));
			return;
		}
		//remove the talk from this list
		activity.talks.remove(activity.selectedTalk);
		activity.adapter.notifyDataSetChanged();
	}
}
