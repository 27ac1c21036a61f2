/*
 * Confirmation callback that finishes the tip editing screen once the user confirms.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

final class TipActivityFinishCallback implements ConfirmCallback {

	final TipCreate_EditTipActivity activity;
	TipActivityFinishCallback(TipCreate_EditTipActivity a) { activity = a; }
	
	@Override
	public final void onConfirm() {
		activity.finish();
	}
}
