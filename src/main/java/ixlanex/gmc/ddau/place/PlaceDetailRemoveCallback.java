/*
 * Refreshes the check-in count and the review total after a tip action, then adjusts the
 * fragment's totals.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.tip.PlaceTipActionListener;
import ixlanex.gmc.dto.DoResultDTO;

/**
 * Handles the result of a place tip action.
 */
final class PlaceDetailRemoveCallback implements PlaceTipActionListener {
    final PlaceDetailActivity activity;
    
    PlaceDetailRemoveCallback(PlaceDetailActivity pda) {
        this.activity = pda;
    }
    
    @Override
    public final void onPlaceTipActionDone(DoResultDTO data) {
        activity.loadCheckinCount();
        /* Reload review total */
        activity.loadReviewTotal();
        // The second argument is -1 and the others 0; PlaceDetailResultCallback passes -1 in the
        // first position instead.
        activity.placeDetailFragment.updateTotals(0, -1, 0);
    }
}
