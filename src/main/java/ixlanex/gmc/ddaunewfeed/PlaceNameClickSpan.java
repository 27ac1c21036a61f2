/*
 * Click span over a check-in's place name; a tap opens that place's detail through the adapter.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class PlaceNameClickSpan extends IdClickListener {

	final CheckinFeedAdapter outer;

	PlaceNameClickSpan(CheckinFeedAdapter adapter, int placeId) {
		super(placeId);
		outer = adapter;
	}

	@Override
	public void onClick(final View widget) {
		outer.openPlaceDetail(id);
	}
}
