package ixlanex.gmc.ddau.user.messagechat;

final class TitleUpdateCallback implements TitleCallback {
	final UserListGroupMessageActivity activity;

	TitleUpdateCallback(UserListGroupMessageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows the chat fragment's title in the list screen header.
	 */
	@Override
	public final void onTitleChanged(String title) {
		activity.titleView.setText(title);
	}
}
