package ixlanex.gmc.ddau;

import ixlanex.gmc.util.ConfirmCallback;

/**
 * Notifies the popup's listener that its item has changed.
 */
final class NestedActionHandler implements ConfirmCallback {
	/**
	 * Reaches the fragment through the owning click listener rather than holding it directly.
	 */
	final PopupOptionClickListener owner;
	NestedActionHandler(PopupOptionClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onConfirm() {
		// Reports the fragment's item id, not its item type, to the listener.
		owner.fragment.listener.onItemChanged(owner.fragment.itemId);
	}
}
