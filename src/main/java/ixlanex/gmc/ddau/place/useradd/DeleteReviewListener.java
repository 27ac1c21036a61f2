/*
 * Runs when a review deletion finishes: it closes the option menu, reloads the reviews and lowers
 * the place's first total.
 */
package ixlanex.gmc.ddau.place.useradd;

import ixlanex.gmc.bus.tip.ReviewActionListener;
import ixlanex.gmc.dto.DoResultDTO;

final class DeleteReviewListener implements ReviewActionListener {
	final PlaceUserAddDetailActivity activity;

	DeleteReviewListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onReviewActionDone(final DoResultDTO result) {
		activity.hideMenuOption();
		activity.loadReviews();
		// The -1 here mirrors the +1 that onActivityResult passes after a review is created.
		activity.placeDetailFragment.updateTotals(-1, 0, 0);
	}

}
