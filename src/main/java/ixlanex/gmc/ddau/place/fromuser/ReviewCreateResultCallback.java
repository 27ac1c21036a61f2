/*
 * Handles the server's answer to a created or edited review. On success it stores the result and
 * sets progress to 20. It then either finishes at once or starts the Wi-Fi share upload and the
 * image upload, depending on what the form holds. On failure it closes the progress dialog and
 * shows the server's message, and also resets the stored account when the user is banned.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.ReviewResultListener;
import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class ReviewCreateResultCallback implements ReviewResultListener {
    final ReviewCreate_EditReviewActivity activity;

    ReviewCreateResultCallback(ReviewCreate_EditReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final DoResultDTO result) {
        // Review accepted: progress jumps to 20, then the Wi-Fi share and image steps both start, each
        // clearing its own done flag first.
        if (result.getResult()) {
            activity.reviewResult = result;
            activity.progress = 20;
            activity.progressDialog.setProgress(activity.progress);
            // Nothing more to upload: finish right away
            if ((ImageCommentFragment.images.size() <= 0) && ((activity.otherInfoFragment.getWifiNameEdit().getText().toString().equals("")) || (activity.otherInfoFragment.getWifiPassEdit().getText().toString().equals("")))) {
                activity.progress = 100;
                activity.progressDialog.setProgress(activity.progress);
                activity.retryReview(result.getId());
                return;
            }
            // Both the network name and the password must be non-blank. Only then is the share
            // started and textDone cleared so that the completion check waits for it.
            if ((!activity.otherInfoFragment.getWifiNameEdit().getText().toString().equals("")) && (!activity.otherInfoFragment.getWifiPassEdit().getText().toString().equals(""))) {
                activity.textDone = false;
                activity.saveUserShareInfo(result);
            }
            // startTimer runs before imagesDone is cleared, and uploadPhotos receives the same
            // result object whose id the finishing step later uses.
            if (ImageCommentFragment.images.size() > 0) {
                activity.startTimer(ReviewMediaType.IMAGE);
                activity.imagesDone = false;
                activity.uploadPhotos(result);
            }
            return;
        }
        // Every failure closes the dialog first, so the warning is never shown over a running
        // progress bar.
        activity.progressDialog.dismiss();
        // A positive ban duration adds an account reset to the usual warning; zero or fewer
        // minutes only show the message.
        if (result.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), result.getMessage());
            UserAccountHelper.getInstance(activity).reset();
            UserAccountHelper.getInstance(activity);
            return;
        }
        DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), result.getMessage());
    }
}
