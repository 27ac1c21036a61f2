package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.tip.PlaceTipActionListener;
import ixlanex.gmc.dto.DoResultDTO;

final class TipListDeleteCallback implements PlaceTipActionListener {
	final TipListTipOfUserActivity activity;

	TipListDeleteCallback(TipListTipOfUserActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs whatever the result holds: hides the menu and empties the fragment's list before
	 * dismissProgress.
	 */
	@Override
	public final void onPlaceTipActionDone(DoResultDTO result) {
		activity.hideOptionMenu();
		activity.tipFragment.clearTips();
		activity.dismissProgress();
	}
}
