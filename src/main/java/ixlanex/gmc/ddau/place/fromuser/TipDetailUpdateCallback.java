/*
 * Handles a loaded tip on the detail screen. It logs the view with the current user id, replaces
 * the tip, keeps the friend-write total, rebinds views and listeners, and returns the tip to the
 * caller with action code 3.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.Activity;

import ixlanex.gmc.bus.tip.TipListener;
import ixlanex.gmc.bus.request2.UserViewBus;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.UserAccountHelper;

final class TipDetailUpdateCallback implements TipListener {
    final TipDetailActivity activity;

    TipDetailUpdateCallback(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTip(TipDTO tip) {
        UserViewBus.getInstance(activity.getApplicationContext()).recordUserView(activity.tipId, 6,
                UserAccountHelper.getInstance(activity.getApplicationContext()).userId);
        activity.tip = tip;
        // The new TipDTO would otherwise lose the friend count held by the activity, so it is
        // copied over before bindTipData.
        activity.tip.setFriendWriteTotal(activity.friendWriteTotal);
        activity.bindTipData();
        activity.bindClickListeners();
        // The result is set on every load, so the caller gets the latest tip even if the user
        // leaves right away.
        activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 3);
        activity.resultIntent.putExtra("EXTRA_TIP_INFO", activity.tip);
        activity.setResult(Activity.RESULT_OK, activity.resultIntent);
    }
}
