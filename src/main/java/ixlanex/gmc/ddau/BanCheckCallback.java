/*
 * Handles the server's reply delivered through LikeListener for the image slider: a ban shows a
 * warning and resets the stored account, and a failed request puts the earlier like state back.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class BanCheckCallback implements LikeListener {
    final ImageSliderActivity activity;

    BanCheckCallback(ImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO doResult) {
        // A positive ban time is checked before the result flag, so a banned reply never reaches
        // the like handling below; the dialog shows the server's own message.
        if(doResult.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), doResult.getMessage());
            UserAccountHelper.getInstance(activity).reset();
            UserAccountHelper.getInstance(activity);
            ImageSliderActivity current = activity;
        } else {
            if(doResult.getResult()) {
            } else {
                // On failure the view is set back to wasLiked, the state held before the request.
                activity.updateLike(activity.wasLiked);
            }
        }
    }
}
