/*
 * Asks the fragment's loadMoreCallback for more reviews while the list is scrolled to its end.
 */
package ixlanex.gmc.ddau.user;

import android.widget.AbsListView;

final class ReviewFragmentScrollListener implements AbsListView.OnScrollListener {

    private final ReviewListReviewOfUserFragment fragment;

    ReviewFragmentScrollListener(ReviewListReviewOfUserFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last visible position reaches reviews.size() only when a row after the last review
        // is on screen; with 10 reviews, rows 0 to 9 are reviews and row 10 triggers. This check
        // runs on every scroll event, so the callback has to ignore repeated calls.
        if (fragment.listView.getLastVisiblePosition() >= fragment.reviews.size()
                && fragment.loadMoreCallback != null) {
            fragment.loadMoreCallback.onLoadMore();
        }
    }
}
