/*
 * Handles a page of notifications arriving for the notification list fragment. The first page
 * (offset 0) replaces the list and the adapter, and later pages are appended. A page shorter than
 * pageSize calls removeLoadMore. The loading flag is cleared on these paths so that the scroll and
 * refresh listeners can start the next load.
 */
package ixlanex.gmc.ddau;

import android.view.View;

import ixlanex.gmc.bus.request.NotificationListener;
import ixlanex.gmc.dto.FNotificationDTO;

final class NotificationResultCallback implements NotificationListener {
	final NotificationListFragment fragment;
	NotificationResultCallback(NotificationListFragment notificationlistfragment) {
		super();
		fragment = notificationlistfragment;
	}

	@Override
	public final void onLoaded(FNotificationDTO fnotificationdto) {
		try {
			fragment.loadTask.loading = false;
			if (fragment.offset == 0) {
				// An empty first page shows the no-data view and returns before anything is marked
				// read or replaced.
				if (fnotificationdto.getItems().size() <= 0) {
					fragment.noDataView.setVisibility(View.VISIBLE);
					fragment.loadingView.setVisibility(View.GONE);
					fragment.loadTask.loading = false;
					fragment.listView.onRefreshComplete();
					return;
				}
				fragment.listView.onRefreshComplete();
			}
			if (fnotificationdto.getItems() != null) {
				fragment.markAllRead();
				fragment.loadingView.setVisibility(View.GONE);
				if (fragment.offset == 0) {
					fragment.noDataView.setVisibility(View.GONE);
					fragment.pendingCount = fnotificationdto.getCountAll();
					fragment.notifications = fnotificationdto.getItems();
					fragment.setupAdapter();
					// A first page shorter than pageSize, for example 7 items with a pageSize of
					// 10, means no further page is requested.
					if (fragment.notifications.size() < fragment.pageSize)
						fragment.removeLoadMore();
				} else {
					fragment.noDataView.setVisibility(View.GONE);
					fragment.notifications.addAll(fnotificationdto
							.getItems());
					fragment.adapter.notifyDataSetChanged();
					if (fnotificationdto.getItems().size() < fragment.pageSize) {
						// Setting pendingCount to the loaded size makes notifications.size() <
						// pendingCount false, so NotificationScrollListener stops asking for
						// pages.
						fragment.pendingCount = fragment.notifications
								.size();
						fragment.removeLoadMore();
					}
				}
			}
			fragment.loadTask.loading = false;
		} catch (Exception exception) {
		}
	}
}
