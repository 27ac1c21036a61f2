/*
 * On pull-to-refresh, sets the last-updated label to the current date and time along with the
 * pull, refreshing and release labels, then reloads from page 0. If a request is already running,
 * the pull ends at once instead of starting a second request.
 */
package ixlanex.gmc.ddau.home;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ixlanex.gmc.ddau.R;

final class ThemeRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final ThemeFragment owner;

	ThemeRefreshListener(ThemeFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Abbreviated date and time, formatted for the device locale.
		String label = owner.getResources().getString(
				R.string.str_updated_last_time)
				+ ": "
				+ DateUtils.formatDateTime(owner.getActivity(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		refreshView.getLoadingLayoutProxy().setPullLabel(
				owner.getResources().getString(R.string.str_pull_to_refresh));
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(
				owner.getResources().getString(R.string.str_loading));
		refreshView.getLoadingLayoutProxy().setReleaseLabel(
				owner.getResources()
						.getString(R.string.str_release_to_refresh));

		if (owner.topicLoader.loading == false) {
			// Page 0 makes TopicLoadCallback replace the list instead of appending to it.
			owner.pageIndex = 0;
			owner.loadTopics();
		} else {
			refreshView.onRefreshComplete();
		}
	}
}
