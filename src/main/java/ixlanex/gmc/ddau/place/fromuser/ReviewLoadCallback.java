package ixlanex.gmc.ddau.place.fromuser;

import android.os.Bundle;

import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.ConfirmCallback;

final class ReviewLoadCallback implements ConfirmCallback {
	final ReviewCreate_EditReviewActivity activity;

	ReviewLoadCallback(
			ReviewCreate_EditReviewActivity reviewCreate_EditReviewActivity) {
		activity = reviewCreate_EditReviewActivity;
	}

	@Override
	public void onConfirm() {
		// Views are created first so they exist before the review is loaded or the content is
		// filled.
		activity.initViews();
		
		// Missing extras fall back to type 1, from 1 and review id -1, the value that starts an
		// empty form.
		activity.type = activity.getIntent().getIntExtra("Type", 1);
		activity.from = activity.getIntent().getIntExtra("EXTRA_FROM", 1);
		activity.reviewId = activity.getIntent().getIntExtra(
				"EXTRA_REVIEW_ID", -1);
		activity.placeInfo = (PlaceBasicDTO) activity.getIntent().getSerializableExtra(
				"EXTRA_PLACE_INFO");

		// an existing review is loaded first, otherwise the form starts empty
		if (activity.reviewId != -1) {
			activity.loadReview(activity.reviewId);
		} else {
			Bundle savedBundle = activity.savedBundle;
			activity.initContent();
		}

		// The timeout is armed in both branches, after loading has started.
		activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 10000);
	}
}
