package ixlanex.gmc.ddau.user.messagechat;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses its dialog.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
	final MessageChatFragment fragment;

	DismissClickListener(MessageChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
