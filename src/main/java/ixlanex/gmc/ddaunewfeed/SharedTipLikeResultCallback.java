/*
 * Handles the answer to a like request made from the shared tip list. A positive ban length makes
 * it show a warning with the server's message and reset the stored user account; otherwise it does
 * nothing.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class SharedTipLikeResultCallback implements LikeListener {
    final NewFeedShareTipAdapter adapter;

    SharedTipLikeResultCallback(NewFeedShareTipAdapter newfeedshareadapter) {
        adapter = newfeedshareadapter;
    }

    @Override
    public final void onResult(DoResultDTO doResultDTO) {
        // A ban length of zero or below counts as no ban.
        if (doResultDTO.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(adapter.activity, adapter.activity.getResources().getString(R.string.str_warning), doResultDTO.getMessage());
            UserAccountHelper.getInstance(adapter.activity).reset();
            UserAccountHelper.getInstance(adapter.activity);
            Activity activity = adapter.activity;
        }
    }
}
