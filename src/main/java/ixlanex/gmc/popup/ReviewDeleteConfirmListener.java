/*
 * Confirm callback that, once accepted, asks its owning ReviewPopupDialog to delete the review
 * whose id is held in itemId.
 */
package ixlanex.gmc.popup;

import ixlanex.gmc.util.ConfirmCallback;

final class ReviewDeleteConfirmListener implements ConfirmCallback
{
	final ReviewPopupDialog popup;
	
	ReviewDeleteConfirmListener(ReviewPopupDialog owner)
	{
		super();
		popup = owner;
	}
	
	@Override
	public final void onConfirm() {
		//Delete review
		popup.deleteReview(popup.itemId);
	}
}
