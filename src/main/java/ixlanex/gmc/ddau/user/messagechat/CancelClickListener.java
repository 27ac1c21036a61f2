package ixlanex.gmc.ddau.user.messagechat;

import android.content.DialogInterface;

/**
 * Closes the delete confirmation and does nothing else.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final UserListGroupMessageActivity activity;

	CancelClickListener(UserListGroupMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
