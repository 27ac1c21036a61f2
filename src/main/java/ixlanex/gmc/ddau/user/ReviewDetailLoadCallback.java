/*
 * Takes a loaded review detail and splits it into the review, user, place, rating and photo fields
 * of the detail screen. It then renders the screen and records the detail as the screen's result
 * with code 0.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;

import ixlanex.gmc.bus.tip.ReviewDetailListener;
import ixlanex.gmc.dto.place.ReviewDetailDTO;

final class ReviewDetailLoadCallback implements ReviewDetailListener {

    private final ReviewOfUserDetailActivity activity;

    ReviewDetailLoadCallback(ReviewOfUserDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReviewDetailLoaded(ReviewDetailDTO result) {
        activity.reviewDetail = result;
        activity.reviewInfo = activity.reviewDetail.getReviewInfo();
        activity.user = activity.reviewDetail.getUserInfo();
        activity.place = activity.reviewDetail.getPlaceBasicInfo();
        activity.ratingInfo = activity.reviewDetail.getRatting();
        activity.photos = activity.reviewDetail.getListPhoto();

        // The photo list must not be null. Each photo gets the review's place, so when there is no
        // place the photos keep whatever place they arrived with.
        for (int i = 0; i < activity.photos.size(); i++) {
            if (activity.place != null)
                activity.photos.get(i).setPlaceBasicInfo(activity.place);
        }

        // The place name becomes the label only when no label was set or it is empty, so a label
        // that was already set wins.
        if (activity.place != null && (activity.label == null || activity.label.length() == 0)) {
            activity.label = activity.place.getName();
        }

        activity.renderReview();

        activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 0);
        activity.resultIntent.putExtra("REVIEW_USER_LIKE_RESULT", activity.reviewDetail);
        activity.resultIntent.putExtra("EXTRA_REVIEW_IS_HOT", activity.isHot);
        activity.setResult(Activity.RESULT_OK, activity.resultIntent);
    }
}
