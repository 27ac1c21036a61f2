/*
 * Dialog button handler whose click only dismisses the dialog it came from; the stored
 * HomeActivity is not touched.
 */
package ixlanex.gmc.ddau.home;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	CancelDialogListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
