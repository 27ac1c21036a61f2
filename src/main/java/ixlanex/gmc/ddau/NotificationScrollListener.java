/*
 * Scroll handler that requests the next notification page once the last loaded row comes into
 * view.
 */
package ixlanex.gmc.ddau;

import android.widget.AbsListView;

final class NotificationScrollListener implements
		android.widget.AbsListView.OnScrollListener {
	final NotificationListFragment fragment;
	NotificationScrollListener(NotificationListFragment notificationlistfragment) {
		super();
		fragment = notificationlistfragment;
	}

	@Override
	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
		// Header and footer rows are subtracted from the last visible position. With one header,
		// one footer and 20 items, position 21 gives 19, which reaches size-1. A load also
		// requires fewer items than pendingCount and no load in progress.
		if (fragment.loadTask != null && fragment.listView != null
				&& fragment.notifications != null
				&& fragment.listView.getRefreshableView().getLastVisiblePosition() - fragment.listView.getRefreshableView().getFooterViewsCount() - fragment.listView.getRefreshableView().getHeaderViewsCount() >= fragment.notifications
						.size() - 1
				&& fragment.notifications.size() < fragment.pendingCount
				&& !fragment.loadTask.loading) {
			// offset counts pages rather than rows, so it grows by one for each request.
			fragment.offset = 1 + fragment.offset;
			fragment.loadNotifications();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView abslistview, int i) {
	}
}
