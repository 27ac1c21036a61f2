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
        // After a delete, close the popup, redraw the current list, then close the deleting dialog.
        activity.hidePopupMenu();
        activity.listFragment.refreshAdapter();
        activity.dismissProgress();
    }
}
