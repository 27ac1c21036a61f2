/*
 * Receives the outcome of PopupOptionDialog.deleteItem. It closes the progress dialog that call
 * opened, then shows the returned message on the owner's activity, passing the value 3000.
 */
package ixlanex.gmc.popup;

import ixlanex.gmc.bus.talk.DoResultListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class DeleteResultListener implements DoResultListener
{
	final PopupOptionDialog popup;
	
	DeleteResultListener(PopupOptionDialog owner)
	{
		super();
		popup = owner;
	}
	
	@Override
	public final void onDoResult(DoResultDTO result) {

		DialogHelper.dismissProgressDialog();

		DialogHelper.showFragmentDialog(popup.activity, result.getMessage(), 3000);
	}
}
