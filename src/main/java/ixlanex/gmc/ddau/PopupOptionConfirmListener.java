package ixlanex.gmc.ddau;

import android.view.View;

/**
 * Passes the item type to the listener when clicked.
 */
final class PopupOptionConfirmListener implements View.OnClickListener {
	final PopupOptionFragment fragment;
	PopupOptionConfirmListener(PopupOptionFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		// With no listener attached, the click is ignored. The item type is passed, not the item
		// id.
		if (fragment.listener != null) {
			fragment.listener.onItemSelected(fragment.itemType);
		}
	}
}
