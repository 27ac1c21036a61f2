/*
 * Dialog button handler that dismisses the dialog first and then calls shareLink on HomeActivity,
 * so the dialog is closed before sharing begins.
 */
package ixlanex.gmc.ddau.home;

import android.content.DialogInterface;

final class LogoutDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	LogoutDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		activity.shareLink();
	}
}
