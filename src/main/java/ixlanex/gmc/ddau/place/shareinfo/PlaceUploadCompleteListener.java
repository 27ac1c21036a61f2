/*
 * Runs when the upload countdown ends. If all new photos were uploaded, shown by isFirstLoad, it
 * just stops the countdown. Otherwise it closes the progress dialog and shows an OK dialog with
 * the outcome, which finishes the activity when dismissed.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.TickListener;

final class PlaceUploadCompleteListener implements TickListener {
    final PlaceAddActivity activity;

    PlaceUploadCompleteListener(PlaceAddActivity placeaddactivity) {
        activity = placeaddactivity;
    }

    @Override
    public final void onFinished() {
        if (activity.isFirstLoad) {
            activity.countdownTask.stop();
        } else {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            String message = "";
            if (activity.spareCounter == 0) {
                message = activity.getResources().getString(R.string.str_uploaded_photos_unsuccessfully);
            } else {
                // Built from string resources around spareCounter: for example, the success text,
                // then 3, then the photos text.
                message = (new StringBuilder(String.valueOf(activity.getResources().getString(R.string.str_uploaded_successfully)))).append(" ").append(activity.spareCounter).append(" ").append(activity.getResources().getString(R.string.str_photos)).toString();
            }
            DialogHelper.showOkDialog(activity, activity.getResources().getString(R.string.str_warning), message, new UploadDialogDismissListener(this));
        }
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    @Override
	public void onTick(int second) {
	}
}
