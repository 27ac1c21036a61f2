package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.bus.request.MessageReadListener;

final class UnreadClearCallback implements MessageReadListener {
	private final int position;
	final UserListGroupMessageActivity activity;

	UnreadClearCallback(UserListGroupMessageActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	/**
	 * On server confirmation, zeroes the unread count of the row index captured at click and
	 * redraws the list.
	 */
	@Override
	public final void onComplete() {
		activity.messageAdapter.getMessage(position).setTotalUnRead(0);
		activity.messageAdapter.notifyDataSetChanged();
	}
}
