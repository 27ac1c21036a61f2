/*
 * Handles the server's answer to deleting a review from its detail screen. On failure it shows an
 * error message and closes the progress dialog. On success it hides the option menu and checks the
 * review's approve state. For states 4 and 2 it returns result code 1 with the hot flag, and it
 * closes the screen once the user confirms the deleted-successfully dialog. For other states it
 * shows the server's message, applies any new approve state the server sent and redraws the status
 * text.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ApproveStateDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.StatusViewHelper;

final class ReviewDeleteCallback implements ixlanex.gmc.bus.tip.ReviewActionListener {

    /**
     * Package-private so ReviewDeleteFinishCallback can reach the screen through this callback.
     */
    final ReviewOfUserDetailActivity activity;

    ReviewDeleteCallback(ReviewOfUserDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReviewActionDone(DoResultDTO result) {
        if (!result.getResult()) {
            DialogHelper.showMessageDialog(activity, "",
                    activity.getResources().getString(R.string.str_something_goes_wrong_when_deleting_review));
            activity.progressDialog.dismiss();
            return;
        }
        activity.hideOptionMenu();
        activity.progressDialog.dismiss();
        if (activity.reviewInfo.getApproveStateID() == 4
                || activity.reviewInfo.getApproveStateID() == 2) {
            activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 1);
            activity.resultIntent.putExtra("EXTRA_REVIEW_IS_HOT", activity.isHot);
            activity.setResult(Activity.RESULT_OK, activity.resultIntent);
            DialogHelper.showOkDialog(activity,
                    "",
                    activity.getResources().getString(R.string.str_deleted_successfully),
                    new ReviewDeleteFinishCallback(this));
        } else {
            DialogHelper.showFragmentDialog(activity, result.getMessage(), 3000);
            // A null status change keeps the current approve state, and the status text is redrawn
            // from it anyway.
            ApproveStateDTO statusChange = result.getStatusChange();
            if (statusChange != null) {
                activity.reviewInfo.setApproveStateID(statusChange.getID());
            }

            StatusViewHelper.applyStatusForUser(activity.permissionText,
                    activity.reviewInfo.getApproveStateID(), activity.reviewInfo.getUserID(),
                    activity);

        }
    }
}
