/*
 * Runs when the share-info step completes. It marks posting done and, because canPost was just
 * set, lets canShare alone decide whether progress jumps to 100 and the delayed task is scheduled.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.ShareDoneListener;
import ixlanex.gmc.dto.DoResultDTO;

final class TipCompleteCallback implements ShareDoneListener {

	final TipCreate_EditTipActivity activity;
	private final DoResultDTO result;
	TipCompleteCallback(TipCreate_EditTipActivity a, final DoResultDTO res) { activity = a; result = res; }
	
	@Override
	public final void onComplete() {
		activity.canPost = true;
		if (activity.canPost && activity.canShare) {
			activity.progress = 100;
			activity.progressDialog.setProgress(activity.progress);
			result.getId();
			activity.scheduleDelayedTask();
		}
	}
}
