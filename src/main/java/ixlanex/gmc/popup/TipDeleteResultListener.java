/*
 * Receives the outcome of TipPopupDialog.deleteTip. It closes the progress dialog that call opened
 * and shows the returned message on the popup's activity, passing the value 3000.
 */
package ixlanex.gmc.popup;

import ixlanex.gmc.bus.tip.PlaceTipActionListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class TipDeleteResultListener implements PlaceTipActionListener
{
	final TipPopupDialog popup;
	
	TipDeleteResultListener(TipPopupDialog owner)
	{
		super();
		popup = owner;
	}
	
	@Override
	public final void onPlaceTipActionDone(DoResultDTO result) {

		DialogHelper.dismissProgressDialog();

		DialogHelper.showFragmentDialog(popup.activity, result.getMessage(), 3000);
	}
}
