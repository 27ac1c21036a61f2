/*
 * Opens the full review list screen for the current place when the view-review button is tapped.
 * placeDto must be loaded first, since openReviewList reads its name and id.
 */
package ixlanex.gmc.ddau.place.useradd;

import android.view.View;

import java.util.List;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ViewReviewClickListener implements View.OnClickListener {
	final PlaceUserAddDetailActivity activity;

	ViewReviewClickListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		final List<ReviewBasicDTO> reviews = activity.reviews;
		activity.openReviewList();
	}
}
