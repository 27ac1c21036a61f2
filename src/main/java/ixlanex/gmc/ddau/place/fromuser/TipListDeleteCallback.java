package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.tip.PlaceTipActionListener;
import ixlanex.gmc.dto.DoResultDTO;

final class TipListDeleteCallback implements PlaceTipActionListener {
    final TipListTipOfPlaceActivity activity;

    TipListDeleteCallback(TipListTipOfPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaceTipActionDone(DoResultDTO result) {
        // After a delete, close the popup, redraw the current list, then reload the tips.
        activity.hidePopupMenu();
        activity.listFragment.refreshAdapter();
        TipListTipOfPlaceActivity.reloadTips(activity);
    }
}
