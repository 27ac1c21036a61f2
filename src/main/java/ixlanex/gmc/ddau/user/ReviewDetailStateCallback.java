/*
 * Maps option-menu events on the review detail screen to screen actions. Any selection applies
 * user action 2 and closes the menu, whatever its index. A removal deletes the review with the
 * given id, a dismiss closes the menu, and a change does nothing.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class ReviewDetailStateCallback implements PopupOptionCallback {

    private final ReviewOfUserDetailActivity activity;

    ReviewDetailStateCallback(ReviewOfUserDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(int index) {

        activity.applyUserAction(2);
        activity.hideOptionMenu();
    }

    @Override
    public void onItemRemoved(int id) {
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
