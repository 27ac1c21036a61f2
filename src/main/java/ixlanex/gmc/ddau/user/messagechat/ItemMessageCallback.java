package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.UserBasicDTO;

final class ItemMessageCallback implements MessageCallback {
	private final int position;
	final UserListGroupMessageActivity activity;

	ItemMessageCallback(UserListGroupMessageActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	/**
	 * Each sent text becomes the row's text with the "now" time label, at the row index captured
	 * when the row was clicked.
	 */
	@Override
	public final void onTextReceived(String text) {
		activity.messageAdapter.getMessage(position).setText(text);
		activity.messageAdapter.getMessage(position).setCreateDate(
				activity.getResources().getString(R.string.str_now));
		activity.messageAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onUserMessageReceived(UserBasicDTO user, String createDate) {
	}
}
