/*
 * Continues the review-check flow after the server answers: success uploads the current image,
 * failure closes the progress dialog and nothing else.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.ReviewListener;
import ixlanex.gmc.dto.DoResultDTO;

final class ReviewCheckUploadCallback implements ReviewListener {
    final ReviewCheckImageUploadActivity activity;

    ReviewCheckUploadCallback(ReviewCheckImageUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        // On failure no message is shown; the only visible change is that the progress dialog
        // disappears.
        if (result.getResult()) {
            activity.uploadCurrentImage();
        } else {
            activity.progressDialog.dismiss();
        }
    }
}
