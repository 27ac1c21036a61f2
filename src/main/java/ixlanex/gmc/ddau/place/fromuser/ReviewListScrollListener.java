/*
 * Scroll listener that asks the fragment's count listener for more reviews once the list is
 * scrolled to its end.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.widget.AbsListView;

final class ReviewListScrollListener implements AbsListView.OnScrollListener {

	final ReviewListReviewOfPlaceFragment fragment;
	ReviewListScrollListener(ReviewListReviewOfPlaceFragment f) { fragment = f; }
	
	@Override
	public final void onScroll(final AbsListView arg0, final int arg1, final int arg2, final int arg3) {
		// Fires only once a row past the last review is visible; with 10 reviews, that is position
		// 10. The check runs on every scroll event, so repeat requests rely on the load-more
		// guard.
		if (fragment.listView.getLastVisiblePosition() >= fragment.reviews.size() && fragment.countListener != null) {
			fragment.countListener.onLoadMore();
		}
	}
	
	@Override
	public final void onScrollStateChanged(final AbsListView arg0, final int arg1) { }
	
}
