/*
 * Receives the result of a like, useful or spam request sent by the adapter. When the server
 * reports a ban, it shows the returned message under a warning title and resets the stored
 * account.
 */
package ixlanex.gmc.adapter3;

import android.app.Activity;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class ReviewBanResultListener implements LikeListener {
    final ReviewListAdapter adapter;

    ReviewBanResultListener(ReviewListAdapter reviewListAdapter) {
        super();
        adapter = reviewListAdapter;
    }

    @Override
    public void onResult(DoResultDTO result) {
        // Zero or negative minutes means no ban, so nothing happens.
        if (result.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(adapter.activity, adapter.activity.getResources().getString(R.string.str_warning), result.getMessage());
            UserAccountHelper.getInstance(adapter.activity).reset();
            UserAccountHelper.getInstance(adapter.activity);
            Activity activity = adapter.activity;
        }
    }
}
