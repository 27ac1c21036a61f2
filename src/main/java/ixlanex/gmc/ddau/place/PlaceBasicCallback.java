/*
 * The more button opens the related place list, ignoring errors, and a tapped place opens that
 * place by its ID.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.dto.PlaceBasicDTO;

final class PlaceBasicCallback implements RelatedPlaceCallback {
	final PlaceDetailActivity activity;
	PlaceBasicCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMoreClicked() {
		try {
			activity.openRelatedPlaces();
		} catch (Exception e) {
		}
	}

	@Override
	public final void onPlaceClicked(PlaceBasicDTO place) {
		activity.openPlace(place.getID());
	}

}
