/*
 * Asks TipListTipOfUserActivity for the next page, advancing page before loadTips, only while no
 * tip request is in flight and fewer tips are held than tipCount.
 */
package ixlanex.gmc.ddau.user;

final class TipListLoadMoreListener implements LoadMoreListener {
	final TipListTipOfUserActivity activity;

	TipListLoadMoreListener(TipListTipOfUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		if (!activity.tipListRequest.loading && activity.tips.size() < activity.tipCount) {
			activity.page += 1;
			activity.loadTips();
		}
	}
}
