/*
 * Dialog button handler that dismisses the dialog, then opens the URI parsed from
 * AppManager.deviceSecret with an ACTION_VIEW intent. The system chooses the app; startActivity
 * throws ActivityNotFoundException if none handles it.
 */
package ixlanex.gmc.ddau.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ixlanex.gmc.util.AppManager;

final class ShareDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	ShareDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();

		Intent betaLink = new Intent(Intent.ACTION_VIEW, Uri.parse(AppManager.deviceSecret));
		activity.startActivity(betaLink);
	}
}
