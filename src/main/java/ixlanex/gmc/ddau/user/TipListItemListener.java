/*
 * Popup option callback for TipListTipOfUserActivity. Dismissing hides the option menu, and
 * onItemChanged closes the current popup and then deletes the tip at the given position; selection
 * and removal are ignored.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class TipListItemListener implements PopupOptionCallback {
	final TipListTipOfUserActivity activity;

	TipListItemListener(TipListTipOfUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.hideOptionMenu();
	}

	@Override
	public final void onItemSelected(int position) {
	}

	@Override
	public final void onItemRemoved(int position) {
	}

	@Override
	public final void onItemChanged(int position) {
		activity.dismissCurrentPopup();
		activity.deleteTip(position);
	}
}
