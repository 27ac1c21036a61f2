/*
 * Maps option-menu events on the review list to activity actions. A removal first closes the
 * current popup and then deletes the review with the given id.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class ReviewListStateCallback implements PopupOptionCallback {

    private final ReviewListReviewOfUserActivity activity;

    ReviewListStateCallback(ReviewListReviewOfUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(int index) {
        // Only index 3 is acted on; any other selection leaves the menu open.
        if (index == 3) {
            activity.reviewFragment.refreshAdapter();
            activity.hideOptionMenu();
        }
    }

    @Override
    public void onItemRemoved(int id) {
        activity.dismissCurrentPopup();
        activity.deleteReview(id);
    }

    @Override
    public void onItemChanged(int index) {

    }

    @Override
    public void onDismiss() {
        activity.hideOptionMenu();
    }

}
