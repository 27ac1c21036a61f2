/*
 * Handles the result of a comment action on the review detail screen. A result with banned minutes
 * above zero shows the server's message in a dialog and resets the stored account. Otherwise the
 * comments are reloaded, the review's comment total is raised by one, and the updated detail and
 * hot flag are set as the screen's result with code 0.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;

import ixlanex.gmc.bus.request2.CommentListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class ReviewBanCallback implements CommentListener {

    private final ReviewOfUserDetailActivity activity;

    ReviewBanCallback(ReviewOfUserDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(DoResultDTO rs) {
        // Any positive ban length, even one minute, takes this branch; zero or a negative value
        // counts as success.
        if (rs.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(activity, "Thông báo", rs.getMessage());
            UserAccountHelper.getInstance(activity.getApplicationContext()).reset();
            UserAccountHelper.getInstance(activity.getApplicationContext());
            activity.getApplicationContext();
        } else {
            activity.loadComments();
            activity.reviewInfo.setCommentTotal(activity.reviewInfo.getCommentTotal() + 1);
            activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 0);
            activity.resultIntent.putExtra("REVIEW_USER_LIKE_RESULT", activity.reviewDetail);
            activity.resultIntent.putExtra("EXTRA_REVIEW_IS_HOT", activity.isHot);
            activity.setResult(Activity.RESULT_OK, activity.resultIntent);
        }

    }
}
