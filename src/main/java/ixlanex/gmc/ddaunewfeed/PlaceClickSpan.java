/*
 * Tapping this target makes the feed controller open place detail for the place id given at
 * construction.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class PlaceClickSpan extends IdClickListener {

	final NewFeedReviewController instance;
	PlaceClickSpan(NewFeedReviewController gh, int id) {
		super(id);
		instance=gh;
	}

	@Override
	public void onClick(View widget) {
		instance.openPlaceDetail(id);
	}

}
