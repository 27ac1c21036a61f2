/*
 * Confirm callback that, once the user accepts the prompt, asks its owning PopupOptionDialog to
 * delete the item whose id is held in itemId.
 */
package ixlanex.gmc.popup;

import ixlanex.gmc.util.ConfirmCallback;

final class DeleteConfirmListener implements ConfirmCallback
{
	final PopupOptionDialog popup;
	
	DeleteConfirmListener(PopupOptionDialog owner)
	{
		super();
		popup = owner;
	}
	
	@Override
	public final void onConfirm() {
		//Delete discussion
		popup.deleteItem(popup.itemId);
	}
}
