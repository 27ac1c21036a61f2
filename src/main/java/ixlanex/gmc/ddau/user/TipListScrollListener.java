/*
 * Asks TipListTipOfUserFragment's loadMoreListener for more tips whenever the list shows a row at
 * or past index tips.size(), that is, a row beyond the last tip.
 */
package ixlanex.gmc.ddau.user;

import android.widget.AbsListView;

final class TipListScrollListener implements AbsListView.OnScrollListener {
	final TipListTipOfUserFragment fragment;

	TipListScrollListener(TipListTipOfUserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This fires on every scroll callback in that state, so the receiver must ignore repeats,
		// as TipListLoadMoreListener does with the loading flag.
		if (fragment.listView.getLastVisiblePosition() >= fragment.tips.size()
				&& fragment.loadMoreListener != null) {
			fragment.loadMoreListener.onLoadMore();
		}
	}
}
