/*
 * Dialog button handler that only dismisses the clicked dialog, whichever button was pressed; the
 * held HomeActivity is not used.
 */
package ixlanex.gmc.ddau.home;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	DismissDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
