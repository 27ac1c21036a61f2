/*
 * Pull-to-refresh handler for the notification list. It rewrites the pull labels with localized
 * strings and the current time, then reloads from the first page unless a load is already running.
 */
package ixlanex.gmc.ddau;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class NotificationRefreshListener implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
	final NotificationListFragment fragment;
	NotificationRefreshListener(NotificationListFragment notificationlistfragment) {
		super();
		fragment = notificationlistfragment;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<ListView> pulltorefreshbase) {
		// The last-updated label is the localized prefix, then ": ", then the current time
		// formatted by DateUtils, giving "<prefix>: <time>".
		String s = (new StringBuilder(String.valueOf(fragment.getResources()
				.getString(R.string.str_updated_last_time)))).append(": ")
				.toString();
		String s1 = s
				+ DateUtils.formatDateTime(fragment.getActivity(),
						System.currentTimeMillis(), 0x80011);
		// All four labels are set again on every pull, from the fragment's current resources.
		pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(
				(CharSequence) s1);
		pulltorefreshbase.getLoadingLayoutProxy().setPullLabel(
				fragment.getResources().getString(R.string.str_pull_to_refresh));
		pulltorefreshbase.getLoadingLayoutProxy().setRefreshingLabel(
				fragment.getResources().getString(R.string.str_loading));
		pulltorefreshbase.getLoadingLayoutProxy().setReleaseLabel(
				fragment.getResources().getString(R.string.str_release_to_refresh));
		// A pull during a running load only changes the labels and ends the refresh. Otherwise
		// offset 0 makes the result replace the list.
		if (!fragment.loadTask.loading) {
			fragment.offset = 0;
			fragment.loadNotifications();
		} else {
			// No new load starts on this path, so the refresh is ended here; otherwise the list
			// would keep showing its refreshing state.
			pulltorefreshbase.onRefreshComplete();
		}
	}
}
