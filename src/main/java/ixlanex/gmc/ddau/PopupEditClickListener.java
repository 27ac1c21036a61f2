/*
 * Runs the popup's edit action chosen by the fragment's current item type.
 */
package ixlanex.gmc.ddau;

import android.view.View;

/**
 * Runs the fragment action that matches the popup's item type.
 */
final class PopupEditClickListener implements View.OnClickListener {
	final PopupOptionFragment fragment;
	PopupEditClickListener(PopupOptionFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		// The type is read at click time. 3 and 6 open an editor for itemId, 13 only dismisses,
		// and any other type does nothing.
		switch (fragment.itemType) {
		case 3:
			fragment.openReviewEdit(fragment.itemId);
			break;
		case 13:
			fragment.notifyDismiss();
			break;
		case 6:
			fragment.openTipEdit(fragment.itemId);
			break;
		}
	}
}
