package ixlanex.gmc.ddau.user.messagechat;

import android.view.View;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.MessageDTO;
import ixlanex.gmc.dto.UserBasicDTO;

final class NewChatCallback implements MessageCallback {
	final UserListGroupMessageActivity activity;

	NewChatCallback(UserListGroupMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextReceived(String text) {
	}

	/**
	 * A user without a row gets a new row with unread count 0, and the no-data view is hidden. An
	 * existing row gets new text and the "now" label in place. The second argument is stored as
	 * the text. Exceptions are only logged.
	 */
	@Override
	public final void onUserMessageReceived(UserBasicDTO user, String createDate) {
		try {
			int userIndex = activity.indexOfUser(user);
			if (userIndex == -1) {
				MessageDTO message = new MessageDTO();
				message.setText(createDate);
				message.setCreateDate(activity.getResources().getString(R.string.str_now));
				message.setTotalUnRead(0);
				message.setUserBasicInfo(user);
				message.setUserID(user.getID());
				activity.messageAdapter.addMessage(message);
				if (activity.noDataView.isShown()) {
					activity.noDataView.setVisibility(View.GONE);
				}
			} else {
				activity.messageAdapter.getMessage(userIndex).setText(createDate);
				activity.messageAdapter.getMessage(userIndex).setCreateDate(
						activity.getResources().getString(R.string.str_now));
				activity.messageAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
