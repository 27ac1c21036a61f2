/*
 * Confirm callback that, once accepted, asks its owning TipPopupDialog to delete the tip whose id
 * is held in itemId.
 */
package ixlanex.gmc.popup;

import ixlanex.gmc.util.ConfirmCallback;

final class TipDeleteConfirmListener implements ConfirmCallback
{
	final TipPopupDialog popup;
	
	TipDeleteConfirmListener(TipPopupDialog owner)
	{
		super();
		popup = owner;
	}
	
	@Override
	public final void onConfirm() {
		//Delete tip
		popup.deleteTip(popup.itemId);
	}
}
