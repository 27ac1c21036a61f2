/*
 * Advances the page and loads place reviews only when no query is in flight and fewer reviews than
 * the expected total are loaded.
 */
package ixlanex.gmc.ddau.place.fromuser;

final class ReviewListPagingListener implements LoadMoreListener {

	final ReviewListReviewOfPlaceActivity activity;
	ReviewListPagingListener(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void onLoadMore() {
		if (!activity.reviewQuery.loading && activity.reviews.size() < activity.unusedCount) {
			++activity.page;
			activity.loadPlaceReviews();
		}
	}
}
