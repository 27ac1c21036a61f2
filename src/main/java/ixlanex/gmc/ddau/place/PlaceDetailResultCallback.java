/*
 * After a review action, hides the menu option, reloads the check-in count and adjusts the
 * fragment's totals.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.tip.ReviewActionListener;
import ixlanex.gmc.dto.DoResultDTO;

final class PlaceDetailResultCallback implements ReviewActionListener {
    final PlaceDetailActivity activity;
    
    PlaceDetailResultCallback(PlaceDetailActivity pda) {
        this.activity = pda;
    }
    
    @Override
    public final void onReviewActionDone(DoResultDTO data) {
        activity.hideMenuOption();
        activity.loadCheckinCount();
        // Only the first total changes, by -1.
        activity.placeDetailFragment.updateTotals(-1, 0, 0);
    }
}
