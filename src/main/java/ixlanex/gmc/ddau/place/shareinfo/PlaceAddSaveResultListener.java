/*
 * Handles the server reply to saving a new place by choosing one of three branches. A ban closes
 * the progress dialog, shows the message and resets the user account. Success either starts photo
 * uploads or finishes at once. Any other failure just closes the dialog and shows the message.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import ixlanex.gmc.bus.request2.PlaceListener;
import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class PlaceAddSaveResultListener implements PlaceListener {
    final PlaceAddActivity activity;

    PlaceAddSaveResultListener(PlaceAddActivity placeaddactivity) {
        activity = placeaddactivity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        if (result.getBannedMinutes() > 0) {
            activity.progressDialog.dismiss();
            DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), result.getMessage());
            UserAccountHelper.getInstance(activity).reset();
            UserAccountHelper.getInstance(activity);
        } else if (result.getResult()) {
            activity.clearExtraType();
            // Saving counts as the first 20 percent, and PhotoUploadListener adds the rest one
            // photo at a time.
            activity.progressValue = 20;
            activity.progressDialog.setProgress(activity.progressValue);
            if (ImageCommentFragment.images.size() > 0) {
                // isFirstLoad goes false before the timer starts, so PlaceUploadCompleteListener
                // reports the outcome unless every photo has uploaded first.
                activity.isFirstLoad = false;
                activity.startUploadTimer();
                activity.uploadNewPhotos(result);
            } else {
                activity.progressValue = 100;
                activity.progressDialog.setProgress(activity.progressValue);
                result.getId();
                activity.scrollToTop();
            }
        } else {
            activity.progressDialog.dismiss();
            DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), result.getMessage());
        }
    }
}
