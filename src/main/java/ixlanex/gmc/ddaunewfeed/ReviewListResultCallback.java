/*
 * Applies a loaded page of reviews to the review activity. Offset 0 replaces the list and sets the
 * total. Later offsets append to the list and update the count. In both cases the loading footer
 * is hidden once every counted review is held.
 */
package ixlanex.gmc.ddaunewfeed;

import android.util.Log;
import android.view.View;

import ixlanex.gmc.bus.listing.ReviewListener;
import ixlanex.gmc.dto.place.FReviewDetailDTO;

final class ReviewListResultCallback implements ReviewListener {
	final ReviewListReviewActivity activity;

	ReviewListResultCallback(ReviewListReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReviewLoaded(FReviewDetailDTO fReviewDetailDto) {
		try {
			// The loading flag is cleared first, so load-more can run again even if a later step
			// throws.
			activity.reviewListLoader.loading = false;
			if (activity.offset == 0) {
				activity.loadingView.setVisibility(View.GONE);
				activity.reviews = fReviewDetailDto.getListReviewBasicInfo();
				activity.reviewListFragment.setReviews(activity.reviews);
				if (activity.reviews == null) {
					activity.reviewListFragment.removeCountFooter();
				}

				// The total starts as the server's count.
				activity.loadedCount = fReviewDetailDto.getCountAllResult();

				// A first page shorter than the page size means there is nothing more to load. For
				// example, with a page size of 20 and a server total of 50, a first page of 12
				// sets the total to 12, so loading stops.
				if (activity.reviews.size() < activity.pageSize) {
					activity.loadedCount = activity.reviews.size();
				}

				activity.reviewListFragment.setResultCount(activity.reviews.size(), activity.loadedCount);
				if (activity.reviews.size() == activity.loadedCount) {
					activity.reviewListFragment.hideLoading();
				}

			} else {

				activity.reviews.addAll(fReviewDetailDto.getListReviewBasicInfo());
				activity.reviewListFragment.onReviewsLoaded(fReviewDetailDto.getListReviewBasicInfo());

				activity.reviewListFragment.setResultCount(activity.reviews.size(), activity.loadedCount);

				// Uses >= so that the footer also hides if the appended list overshoots the total.
				if (activity.reviews.size() >= activity.loadedCount) {
					activity.reviewListFragment.hideLoading();
				}
			}
		} catch (Exception e) {
			Log.e("ReviewListResultCallback", "Failed to apply loaded reviews", e);
		}
	}
}
