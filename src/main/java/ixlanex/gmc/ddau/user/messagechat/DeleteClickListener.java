package ixlanex.gmc.ddau.user.messagechat;

import android.content.DialogInterface;

import ixlanex.gmc.bus.request.MessageDeleteRequest;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Confirms deleting a conversation. position is the adapter row, already shifted past the list
 * header. The row's user ID is read at click time, not at the long press.
 */
final class DeleteClickListener implements DialogInterface.OnClickListener {
	private final int position;
	final UserListGroupMessageActivity activity;

	DeleteClickListener(UserListGroupMessageActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MessageDeleteRequest messageDeleteRequest = new MessageDeleteRequest(activity);
		messageDeleteRequest.setListener(new DeleteResultCallback(activity, this.position));
		// Sends the current user and the row's user. DeleteResultCallback removes the row at the
		// same index on success.
		messageDeleteRequest.deleteMessages(UserAccountHelper.getInstance(activity.getApplicationContext()).userId, activity.messageAdapter
				.getMessage(this.position).getUserID(), AppManager.getInstance().getSecureKey());
		dialog.dismiss();
	}
}
