/*
 * Marks the Wi-Fi share step finished and, once the other steps are also done, completes the
 * review upload with the id of the stored result.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.ShareDoneListener;
import ixlanex.gmc.dto.DoResultDTO;

final class ReviewCreateUploadCallback implements ShareDoneListener {
    final ReviewCreate_EditReviewActivity activity;
    private final DoResultDTO dto;

    ReviewCreateUploadCallback(ReviewCreate_EditReviewActivity activity, DoResultDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public final void onComplete() {
        activity.textDone = true;
        // All three flags must be true. If images or the review are still pending, this returns
        // and leaves progress unchanged.
        if ((activity.textDone) && (activity.imagesDone) && (activity.reviewDone)) {
            activity.progress = 100;
            activity.progressDialog.setProgress(activity.progress);
            activity.retryReview(dto.getId());
        }
    }
}
