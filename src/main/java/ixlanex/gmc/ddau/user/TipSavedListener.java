/*
 * Takes the tip returned by the server, makes it the activity's current tip and redraws it. It
 * also sets RESULT_OK with action code 3 and the tip as extras on resultIntent without finishing,
 * so the caller receives them when the screen later closes.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;

import ixlanex.gmc.bus.tip.TipListener;
import ixlanex.gmc.dto.place.TipDTO;

final class TipSavedListener implements TipListener {
    final TipOfUserDetailActivity activity;

    TipSavedListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTip(TipDTO tip) {
        this.activity.tip = tip;
        // The activity's friendWriteTotal is copied onto the new tip before bindTip, so the count
        // the screen already had is kept.
        this.activity.tip.setFriendWriteTotal(this.activity.friendWriteTotal);
        this.activity.bindTip();
        this.activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 3);
        this.activity.resultIntent.putExtra("EXTRA_TIP_INFO", this.activity.tip);
        this.activity.setResult(Activity.RESULT_OK, this.activity.resultIntent);
    }
}
