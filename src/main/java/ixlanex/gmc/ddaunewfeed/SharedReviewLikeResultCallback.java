/*
 * Handles the answer to a like request made from the shared review list. When the server reports a
 * ban, a warning dialog shows the server's message and the stored user account is reset; any other
 * answer is ignored.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class SharedReviewLikeResultCallback implements LikeListener {
    final ReviewShareAdapter adapter;

    SharedReviewLikeResultCallback(ReviewShareAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        // Zero or negative banned minutes means no ban, so nothing is shown and the account is
        // kept.
        if (result.getBannedMinutes() > 0) {
            DialogHelper
                    .showMessageDialog(
                            adapter.activity,
                            adapter.activity.getResources().getString(
                                    R.string.str_warning), result
                                    .getMessage());
            // The dialog and the reset both use the adapter's activity as their context.
            UserAccountHelper.getInstance(adapter.activity).reset();
            UserAccountHelper.getInstance(adapter.activity);
            Activity activity = adapter.activity;
        }
    }
}
