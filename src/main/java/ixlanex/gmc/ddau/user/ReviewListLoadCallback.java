/*
 * Merges one page of the user's reviews into the list activity and its fragment. Page 0 replaces
 * the list and sets the expected total. A later page appends its items, or fixes the total at the
 * current size when it brings none. A page shorter than pageSize also fixes the total at the
 * current size, and loading is hidden once the list reaches the total.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import java.util.ArrayList;

import ixlanex.gmc.bus.request.ReviewListener;
import ixlanex.gmc.dto.place.FReviewBasicDTO;

final class ReviewListLoadCallback implements ReviewListener {

    private final ReviewListReviewOfUserActivity activity;

    ReviewListLoadCallback(ReviewListReviewOfUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoaded(FReviewBasicDTO DTO) {
        try {
            // Cleared first so that a later load-more can start even if the steps below throw; any
            // exception is caught and dropped.
            activity.reviewListRequest.loading = false;
            if (activity.page == 0) {
                activity.loadingView.setVisibility(View.GONE);
                activity.reviews = DTO.getLstItem();
                if (activity.reviews == null) {
                    activity.reviews = new ArrayList<>();
                }
                activity.reviewFragment.setReviews(activity.reviews);
                if (DTO.getLstItem() == null) {
                    activity.reviewFragment.removeCountFooter();
                }
                activity.reviewCount = DTO.getCountAllResult();
                // A short first page means nothing more is coming. With pageSize 10 and 7 items,
                // reviewCount becomes 7 even if the server reported 50, and the equality check
                // below then hides loading.
                if (activity.reviews.size() < activity.pageSize) {
                    activity.reviewCount = activity.reviews.size();
                }
                activity.reviewFragment.setResultCount(activity.reviews.size(), activity.reviewCount);
                if (activity.reviews.size() == activity.reviewCount) {
                    activity.reviewFragment.hideLoading();
                }
            } else if (DTO.getLstItem() == null) {
                activity.reviewCount = activity.reviews.size();
                activity.reviewFragment.setResultCount(activity.reviews.size(), activity.reviewCount);
                activity.reviewFragment.hideLoading();
            } else {
                activity.reviews.addAll(DTO.getLstItem());
                activity.reviewFragment.onReviewsLoaded(DTO.getLstItem());
                // Example: with 10 reviews already held, a page of 4 arrives, reviews grows to 14
                // and reviewCount becomes 14, which the check below treats as complete.
                if (DTO.getLstItem().size() < activity.pageSize) {
                    activity.reviewCount = activity.reviews.size();
                }
                activity.reviewFragment.setResultCount(activity.reviews.size(), activity.reviewCount);
                if (activity.reviews.size() >= activity.reviewCount) {
                    activity.reviewFragment.hideLoading();
                }
            }
        } catch (Exception e) {

        }
    }
}
