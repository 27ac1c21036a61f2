package ixlanex.gmc.ddaunewfeed;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

final class ThemeSortLastItemListener implements OnLastItemVisibleListener {
	final ListThemeSortActivity activity;

	ThemeSortLastItemListener(ListThemeSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
		if (this.activity.loading) {
			return;
		}

		// Loading stops once the number of loaded topics reaches totalCount.
		if (this.activity.topics.size() >= this.activity.totalCount) {
			// all items are already loaded, so done.
			return;
		}

		// pageOffset counts pages, not items.
		this.activity.pageOffset += 1;
		// move to the next page to load more topics
		this.activity.loadTopics();
	}
}
