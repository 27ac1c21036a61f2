/*
 * Runs after a tip has been deleted from its detail screen. It hides the menu, clears the tip
 * state, returns RESULT_OK with action code 4, and closes the screen.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.Activity;

import ixlanex.gmc.bus.tip.PlaceTipActionListener;
import ixlanex.gmc.dto.DoResultDTO;

final class TipDetailDeleteCallback implements PlaceTipActionListener {
    final TipDetailActivity activity;

    TipDetailDeleteCallback(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaceTipActionDone(DoResultDTO result) {
        activity.hideOptionMenu();
        TipDetailActivity.clearTipState(activity);
        // TipDetailUpdateCallback writes code 3 to the same extra, so the last callback to run
        // decides which code the caller receives.
        activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 4);
        activity.setResult(Activity.RESULT_OK, activity.resultIntent);
        activity.finish();
    }
}
