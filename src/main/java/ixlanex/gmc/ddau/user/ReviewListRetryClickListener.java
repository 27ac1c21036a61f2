/*
 * Click handler on the review list activity that only dismisses the popup currently shown.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

final class ReviewListRetryClickListener implements View.OnClickListener {

    private final ReviewListReviewOfUserActivity activity;

    ReviewListRetryClickListener(ReviewListReviewOfUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dismissCurrentPopup();
    }
}
