/*
 * Calls autoLoadListener on every scroll event once the last visible position reaches tips.size().
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.widget.AbsListView;

final class TipListScrollListener implements AbsListView.OnScrollListener {
    final TipListTipOfPlaceFragment fragment;

    TipListScrollListener(TipListTipOfPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position tips.size() is one past the last tip; for example, with 20 tips it is position
        // 20. This fires on every scroll while that row is visible, so the receiver must ignore
        // calls made while a load is running.
        if ((fragment.listView.getLastVisiblePosition() >= fragment.tips.size()) &&
                (fragment.autoLoadListener != null)) {
            fragment.autoLoadListener.onLoadMore();
        }
    }
}
