/*
 * Stores the loaded tips and shows the tip section only when the list is non-empty, hiding it
 * otherwise.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

import ixlanex.gmc.bus.tip.PlaceTipListener;
import ixlanex.gmc.dto.place.FTipDTO;

final class TipListUpdateCallback implements PlaceTipListener {
	final PlaceDetailActivity activity;
	TipListUpdateCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPlaceTipLoaded(FTipDTO items) {

		activity.tips = items.getLstItem();
		if (activity.tips.size() > 0) {
			try {
				activity.tipListLayout.setVisibility(View.VISIBLE);
				// A failure while showing the tips is ignored and leaves the section visible.
				activity.showTips(items.getLstItem());
			} catch (Exception e) {
			}
		} else {
			activity.tipListLayout.setVisibility(View.GONE);
		}
	}

}
