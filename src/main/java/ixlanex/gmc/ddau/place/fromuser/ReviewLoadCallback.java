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
		// The declined draft is dropped first, then the form is set up again from the intent.
		activity.clearSavedType();
		
		// Missing extras fall back to type 1, from 1 and review id -1, the value that starts an
		// empty form.
		activity.type = activity.getIntent().getIntExtra("Type", 1);
		activity.extraFrom = activity.getIntent().getIntExtra("EXTRA_FROM", 1);
		activity.reviewId = activity.getIntent().getIntExtra(
				"EXTRA_REVIEW_ID", -1);
		activity.place = (PlaceBasicDTO) activity.getIntent().getSerializableExtra(
				"EXTRA_PLACE_INFO");

		// an existing review is loaded first, otherwise the form starts empty
		if (activity.reviewId != -1) {
			activity.loadReview(activity.reviewId);
		} else {
			Bundle savedBundle = activity.savedBundle;
			activity.setupViews();
		}

		// The draft autosave is armed in both branches, after loading has started.
		activity.refreshHandler.postDelayed(activity.refreshRunnable, 10000);
	}
}
