/*
 * Moves to the next page only when no request is running and fewer reviews are loaded than the
 * expected total.
 */
package ixlanex.gmc.ddau.place.fromuser;

final class ReviewListLoadMoreListener implements LoadMoreListener {

	final ReviewListReviewOfPlaceActivity activity;
	ReviewListLoadMoreListener(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void onLoadMore() {
		if (!activity.reviewListRequest.loading && activity.reviews.size() < activity.unusedCount) {
			++activity.page;
			activity.loadReviews();
		}
	}
}
