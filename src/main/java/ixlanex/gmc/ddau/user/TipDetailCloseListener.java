package ixlanex.gmc.ddau.user;

import android.app.Activity;

import ixlanex.gmc.bus.tip.PlaceTipActionListener;
import ixlanex.gmc.dto.DoResultDTO;

/**
 * Runs once a tip action completes. It closes the detail screen and returns RESULT_OK with
 * action code 4.
 */
final class TipDetailCloseListener implements PlaceTipActionListener {
    final TipOfUserDetailActivity activity;

    TipDetailCloseListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaceTipActionDone(DoResultDTO result) {
        this.activity.hideOptionPopup();
        this.activity.progressDialog.dismiss();
        // Code 4 identifies this close path to the caller. The popup is hidden before the activity
        // finishes.
        this.activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 4);
        this.activity.setResult(Activity.RESULT_OK, this.activity.resultIntent);
        this.activity.finish();
    }
}
