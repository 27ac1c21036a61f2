/*
 * Starts the next page load only when no request is running and fewer reviews are held than
 * reviewCount.
 */
package ixlanex.gmc.ddau.user;

final class ReviewListLoadMoreListener implements ReviewLoadMoreListener {

    private final ReviewListReviewOfUserActivity activity;

    ReviewListLoadMoreListener (ReviewListReviewOfUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoadMore() {
        if (!activity.reviewListRequest.loading && activity.reviews.size()< activity.reviewCount) {
            // Any page above 0 makes ReviewListLoadCallback append rather than replace.
            activity.page++;
            activity.loadReviews();
        }
    }
}
