/*
 * Loads the next page when the last row shows, but only while no request is running and fewer
 * topics are held than totalCount. Example: with 20 of 35 topics from pages 0 and 1, pageIndex
 * goes to 2.
 */
package ixlanex.gmc.ddau.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ThemeLastItemListener implements
		PullToRefreshBase.OnLastItemVisibleListener {
	final ThemeFragment owner;

	ThemeLastItemListener(ThemeFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onLastItemVisible() {
		if (owner.topicLoader.loading == false
				&& owner.topics.size() < owner.totalCount) {
			owner.pageIndex++;
			owner.loadTopics();
		}
	}
}
