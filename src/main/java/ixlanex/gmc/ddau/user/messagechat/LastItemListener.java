package ixlanex.gmc.ddau.user.messagechat;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

final class LastItemListener implements OnLastItemVisibleListener {
	final UserListGroupMessageActivity activity;

	LastItemListener(UserListGroupMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
		// Loads the next page only when no request is pending and fewer rows are shown than the
		// server total. For example, 20 rows of 23 loads page + 1.
		if (!activity.loading) {
			if (activity.messageAdapter.getCount() < activity.totalCount) {
				activity.page = activity.page + 1;
				activity.loadMessages();
			}
		}
	}
}
