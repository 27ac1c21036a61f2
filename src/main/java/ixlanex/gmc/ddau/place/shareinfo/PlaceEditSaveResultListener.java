/*
 * Handles the server reply to saving edits to an existing place, with the same ban and failure
 * branches as the add flow. On success it puts the edited place's ID into the result. It then
 * either finishes at once or starts up to two jobs: uploading new photos and updating comments on
 * existing ones. Each job clears its own flag, isFirstLoad or isEnabled, and the completion step
 * in PhotoUploadListener and PlaceEditUploadListener checks that both flags are true.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import ixlanex.gmc.bus.request.PlaceUserUpdateListener;
import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class PlaceEditSaveResultListener implements PlaceUserUpdateListener {
    final PlaceAddActivity activity;

    PlaceEditSaveResultListener(PlaceAddActivity placeaddactivity) {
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
            // The upload and comment calls below receive this result, so it carries the edited
            // place's ID.
            result.setId(activity.editingPlace.getID());
            int imageCount;
            imageCount = activity.photoListFragment.countNewImages();
            // The other images are images.size() minus countNewImages(). For example, 5 images
            // with 2 new means 2 go through uploadNewPhotos and 3 through updatePhotoComments. When both
            // counts are zero, it finishes at once.
            if (imageCount <= 0 && ImageCommentFragment.images.size() - activity.photoListFragment.countNewImages() <= 0) {
                
                activity.progressValue = 100;
                activity.progressDialog.setProgress(activity.progressValue);
                result.getId();
                activity.scrollToTop();
            } else {
                if (activity.photoListFragment.countNewImages() > 0) {
                    activity.isFirstLoad = false;
                    activity.startUploadTimer();
                    activity.uploadNewPhotos(result);
                }
                if (ImageCommentFragment.images.size() - activity.photoListFragment.countNewImages() > 0) {
                    // Cleared before the comment updates start; PlaceEditUploadListener sets it
                    // back once every existing image is done.
                    activity.isEnabled = false;
                    activity.updatePhotoComments(result);
                }
            }
        } else {
            activity.progressDialog.dismiss();
            DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), result.getMessage());
        }
    }
}
