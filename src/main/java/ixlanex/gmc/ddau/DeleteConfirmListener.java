/*
 * Confirm-dialog callback for deleting a review. When the user agrees, it passes the popup
 * fragment's itemId to that fragment's listener as removed.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.util.ConfirmCallback;

final class DeleteConfirmListener implements ConfirmCallback {
	final PopupOptionClickListener outerListener;
	DeleteConfirmListener(PopupOptionClickListener popupoptionclicklistener) {
		super();
		outerListener=popupoptionclicklistener;
	}

	@Override
	public final void onConfirm() {
		outerListener.fragment.listener.onItemRemoved(outerListener.fragment.itemId);
	}
}
