/*
 * Stores the loaded reviews and shows the review section only when there are any, then asks the
 * activity for the review total. If showing them throws, the error is logged and the section is
 * hidden again.
 */
package ixlanex.gmc.ddau.place;

import android.util.Log;
import android.view.View;

import ixlanex.gmc.bus.tip.ReviewBasicListener;
import ixlanex.gmc.dto.place.FReviewBasicDTO;

final class ReviewListUpdateCallback implements ReviewBasicListener {
	final PlaceDetailActivity activity;
	ReviewListUpdateCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReviewBasicLoaded(FReviewBasicDTO items) {
		activity.reviews = items.getLstItem();
		if (items.getLstItem().size() > 0) {
			try {
				activity.reviewListLayout.setVisibility(View.VISIBLE);
				activity.showReviews(items.getLstItem());
				// The total loads only after the reviews show, so a failure in showReviews skips
				// it.
				activity.loadReviewTotal();
			} catch (Exception e) {
				Log.e("ReviewListUpdateCallback", "Failed to show reviews", e);
				activity.reviewListLayout.setVisibility(View.GONE);
			}
		} else {
			activity.reviewListLayout.setVisibility(View.GONE);
		}
	}

}
