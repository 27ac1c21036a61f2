/*
 * Receives the outcome of ReviewPopupDialog.deleteReview. It closes the progress dialog that call
 * opened and shows the returned message on the popup's activity, passing the value 3000.
 */
package ixlanex.gmc.popup;

import ixlanex.gmc.bus.tip.ReviewActionListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class ReviewDeleteResultListener implements ReviewActionListener
{
	final ReviewPopupDialog popup;
	
	ReviewDeleteResultListener(ReviewPopupDialog owner)
	{
		super();
		popup = owner;
	}
	
	@Override
	public final void onReviewActionDone(DoResultDTO result) {

		DialogHelper.dismissProgressDialog();

		DialogHelper.showFragmentDialog(popup.activity, result.getMessage(), 3000);
	}
}
