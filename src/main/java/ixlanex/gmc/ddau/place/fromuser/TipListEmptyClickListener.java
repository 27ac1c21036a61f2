/*
 * Click listener whose handler does nothing, so a click on the view it is attached to causes no
 * action.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

final class TipListEmptyClickListener implements View.OnClickListener {
    final TipListTipOfPlaceActivity activity;

    TipListEmptyClickListener(TipListTipOfPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
