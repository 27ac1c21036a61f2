/*
 * Requests the next page when the list needs more tips.
 */
package ixlanex.gmc.ddau.place.fromuser;

final class TipListLoadMoreListener implements LoadMoreCallback {
    final TipListTipOfPlaceActivity activity;

    TipListLoadMoreListener(TipListTipOfPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // A page is requested only when none is loading and fewer tips are held than the total, so
        // repeated scroll events do not skip pages.
        if (!activity.tipLoadTask.loading &&
                activity.tips.size() < activity.totalCount) {
            activity.pageIndex += 1;
            activity.loadTips();
        }
    }
}
