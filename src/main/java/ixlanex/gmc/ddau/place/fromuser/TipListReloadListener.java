/*
 * Click listener that closes whatever popup the tip list screen currently shows.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

final class TipListReloadListener implements View.OnClickListener {
    final TipListTipOfPlaceActivity activity;

    TipListReloadListener(TipListTipOfPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideCurrentPopup();
    }
}
