/*
 * Handles the answer to a delete from the user's review list. It closes the option menu, hands the
 * result to the fragment's onStatusChanged and dismisses the progress indicator, whether or not
 * the delete succeeded.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.dto.DoResultDTO;

final class ReviewListDeleteCallback implements ixlanex.gmc.bus.tip.ReviewActionListener {

    private final ReviewListReviewOfUserActivity activity;

    ReviewListDeleteCallback(ReviewListReviewOfUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReviewActionDone(DoResultDTO result) {
        activity.hideOptionMenu();
        activity.reviewFragment.onStatusChanged(result);
        activity.dismissProgress();
    }
}
