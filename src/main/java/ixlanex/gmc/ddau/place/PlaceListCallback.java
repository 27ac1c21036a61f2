/*
 * Shows related places: a non-empty list makes the section visible and hands the items to the
 * activity, while an empty list leaves it unchanged.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

import ixlanex.gmc.bus.fetch2.PlaceRecommendListener;
import ixlanex.gmc.dto.FPlaceBasicDTO;

final class PlaceListCallback implements PlaceRecommendListener {
	final PlaceDetailActivity activity;
	PlaceListCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void deliver(FPlaceBasicDTO placeBasic) {
		// size is called outside the try, so getLstItem must not return null.
		if (placeBasic.getLstItem().size() > 0) {
			try {
				activity.relatedPlaceLayout.setVisibility(View.VISIBLE);
				activity.showRelatedPlaces(placeBasic.getLstItem());
			} catch (Exception e) {	
			}
		}
	}
}
