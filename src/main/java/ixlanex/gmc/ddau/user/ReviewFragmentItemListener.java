/*
 * Adapts row events from the review adapter to the fragment's reviewCallback. A selected review
 * goes to onReviewClick, and a menu-open goes to onRatingChanged with the float anchor passed as
 * the rating argument. Both events are dropped when no reviewCallback is set.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewFragmentItemListener implements ixlanex.gmc.adapter3.ReviewActionListener {

    private final ReviewListReviewOfUserFragment fragment;

    ReviewFragmentItemListener(ReviewListReviewOfUserFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onReviewSelected(ReviewBasicDTO review) {
        if (fragment.reviewCallback != null) {
            fragment.reviewCallback.onReviewClick(review);
        }
    }

    @Override
    public void onReviewMenuOpened(ReviewBasicDTO review, float anchor) {
        if (fragment.reviewCallback != null) {
            fragment.reviewCallback.onRatingChanged(review, anchor);
        }
    }
}
