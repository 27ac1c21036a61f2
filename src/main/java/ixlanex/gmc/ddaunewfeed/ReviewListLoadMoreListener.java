/*
 * Asks the review activity for the next page when the list reaches its end. It does so only if no
 * load is running and fewer reviews are held than the known total.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.ddau.user.ReviewLoadMoreListener;

final class ReviewListLoadMoreListener implements ReviewLoadMoreListener {
	final ReviewListReviewActivity activity;

	ReviewListLoadMoreListener(ReviewListReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		if (!this.activity.reviewListLoader.loading && this.activity.reviews.size() < this.activity.loadedCount) {
			// The page offset advances before the load so that loadReviews fetches the next page.
			activity.offset += 1;
			activity.loadReviews();
			return;
		}
	}
}
