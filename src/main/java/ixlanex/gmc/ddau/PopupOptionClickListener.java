/*
 * Click handler for a popup option that acts on the fragment's item according to itemType. Types 3
 * and 6 ask for confirmation first, using the delete-review and delete-tip texts respectively. Any
 * other type removes the item at once. Nothing happens when no listener is set.
 */
package ixlanex.gmc.ddau;

import android.view.View;

import ixlanex.gmc.util.DialogHelper;

final class PopupOptionClickListener implements android.view.View.OnClickListener {
	final PopupOptionFragment fragment;
	PopupOptionClickListener(PopupOptionFragment popupoptionfragment) {
		super();
		fragment = popupoptionfragment;
	}

	@Override
	public final void onClick(View view) {
		switch (fragment.itemType) {
		case 3:
			if (fragment.listener != null)
				try {
					// If the user agrees, DeleteConfirmListener reports itemId as removed.
					DialogHelper
							.showConfirmDialog(
									fragment.getActivity(),
									"",
									fragment.getActivity()
											.getResources()
											.getString(
													R.string.str_are_you_sure_you_want_to_delete_this_review),
									fragment.getActivity()
											.getResources()
											.getString(
													R.string.str_agree),
									fragment.getActivity()
											.getResources()
											.getString(
													R.string.str_skip),
									new DeleteConfirmListener(this));
				} catch (Exception exception) {
					// If the dialog cannot be shown, the review is removed without asking.
					fragment.listener.onItemRemoved(fragment.itemId);
				}
			break;

		case 6:
			if (fragment.listener != null)
				try {
					// The user's answer for this type goes to NestedActionHandler.
					DialogHelper
							.showConfirmDialog(
									fragment.getActivity(),
									"",
									fragment.getActivity()
											.getResources()
											.getString(
													R.string.str_are_you_sure_you_want_to_delete_this_tip),
									fragment.getActivity()
											.getResources()
											.getString(
													R.string.str_agree),
									fragment.getActivity()
											.getResources()
											.getString(
													R.string.str_skip),
									new NestedActionHandler(
											this));
				} catch (Exception exception1) {
					// If this dialog fails, the item is reported as changed rather than removed.
					fragment.listener.onItemChanged(fragment.itemId);
				}
			break;

		default:
			if (fragment.listener != null)
				fragment.listener.onItemRemoved(fragment.itemId);
			break;
		}
	}
}
