/*
 * Handles pull-to-refresh on the theme-sort list. It writes the current time and the pull, loading
 * and release texts into the loading layout. It then reloads topics from the first page, unless a
 * load is already running.
 */
package ixlanex.gmc.ddaunewfeed;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ixlanex.gmc.ddau.R;

final class ThemeSortRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ListThemeSortActivity activity;

	ThemeSortRefreshListener(ListThemeSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label combines the "updated last time" text with the current time, formatted by
		// DateUtils.
		String label = this.activity.getResources().getString(R.string.str_updated_last_time) + ": " + DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		refreshView.getLoadingLayoutProxy().setPullLabel(this.activity.getResources().getString(R.string.str_pull_to_refresh));
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(this.activity.getResources().getString(R.string.str_loading));
		refreshView.getLoadingLayoutProxy().setReleaseLabel(this.activity.getResources().getString(R.string.str_release_to_refresh));

		// While a load is running, the refresh indicator is closed at once and no second load
		// starts.
		if (activity.loading) {
			refreshView.onRefreshComplete();
			return;
		}

		// Resetting the offset to 0 makes the topic callback replace the list instead of appending
		// to it.
		activity.pageOffset = 0;
		activity.loadTopics();
	}
}
