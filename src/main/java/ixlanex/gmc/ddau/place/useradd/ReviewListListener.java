/*
 * Receives loaded reviews and stores them on the activity. A non-empty list shows the review
 * section in a new list fragment; an empty one hides the section. Either way, a progress dialog
 * left open by a deletion is closed.
 */
package ixlanex.gmc.ddau.place.useradd;

import android.view.View;

import ixlanex.gmc.bus.tip.ReviewBasicListener;
import ixlanex.gmc.dto.place.FReviewBasicDTO;

final class ReviewListListener implements ReviewBasicListener {

	final PlaceUserAddDetailActivity activity;

	ReviewListListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReviewBasicLoaded(final FReviewBasicDTO result) {
		activity.reviews = result.getLstItem();
		if (result.getLstItem().size() > 0) {
			try {
				activity.reviewListLayout.setVisibility(View.VISIBLE);
				activity.showReviews(result.getLstItem());
				// Closed only after showReviews, so the deletion dialog stays up until the new
				// list has been handed over.
				activity.progressDialog.dismiss();
			} catch(Exception e) {
				
			}
		} else {
			activity.reviewListLayout.setVisibility(View.GONE);
			// the delete progress dialog must also close when no review is left
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		}
	}
}
