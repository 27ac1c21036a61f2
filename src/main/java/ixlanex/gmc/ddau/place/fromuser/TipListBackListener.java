/*
 * Back button on the tip list screen that behaves like the system back key.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

final class TipListBackListener implements View.OnClickListener {
    final TipListTipOfPlaceActivity activity;

    TipListBackListener(TipListTipOfPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
