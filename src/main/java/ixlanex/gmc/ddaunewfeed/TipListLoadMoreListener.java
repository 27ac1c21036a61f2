/*
 * Asks the tip activity for the next page only when no load is running and fewer tips are held
 * than the known total.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.ddau.user.LoadMoreListener;

final class TipListLoadMoreListener implements LoadMoreListener {
	final TipListTipActivity activity;

	TipListLoadMoreListener(TipListTipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		if (!this.activity.tipListLoader.loading && this.activity.tips.size() < this.activity.loadedCount) {
			// The offset advances before the load so that loadTips fetches the next page.
			activity.offset += 1;
			activity.loadTips();
			return;
		}
	}
}
