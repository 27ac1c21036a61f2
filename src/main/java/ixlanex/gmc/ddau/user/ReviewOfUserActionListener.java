/*
 * Turns review list events into actions on the user's review list activity.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewOfUserActionListener implements ReviewActionListener {

    private final ReviewListReviewOfUserActivity activity;

    ReviewOfUserActionListener(ReviewListReviewOfUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReviewClick(ReviewBasicDTO review) {
        // The review must carry place basic info, since its id is read here and also in
        // onRatingChanged.
        activity.showListPopup(review.getUserID(), review.getPlaceBasicInfo().getID());
    }

    @Override
    public void onRatingChanged(ReviewBasicDTO review, float rating) {
        // The spam flag is false when the review has no user-like record.
        activity.showOptionMenu(rating, review.getID(), review.getPlaceBasicInfo(),
                review.getUserID(), review.getUserLike() != null && review.getUserLike().getSpam());
    }

    @Override
    public void onReviewDelete(ReviewBasicDTO review) {
        activity.openReviewDetail(review);
    }
}
