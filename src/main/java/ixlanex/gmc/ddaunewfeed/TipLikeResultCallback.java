/*
 * Handles the answer to a like request from the tip list. If the server reports a positive ban
 * length, it shows a warning dialog with the server's message and resets the stored user account;
 * otherwise it does nothing.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class TipLikeResultCallback implements LikeListener {
  final NewFeedTipAdapter adapter;

  TipLikeResultCallback(NewFeedTipAdapter mThis) {
    adapter = mThis;
  }

  @Override
  public void onResult(DoResultDTO result) {
    if (result.getBannedMinutes() > 0) {
      DialogHelper.showMessageDialog(adapter.activity,
          adapter.activity.getResources().getString(R.string.str_warning),
          result.getMessage());
      // The reset happens right after the dialog is requested, with the adapter's activity as
      // context.
      UserAccountHelper.getInstance(adapter.activity).reset();
      UserAccountHelper.getInstance(adapter.activity);
      Activity activity = adapter.activity;
    }
  }
}
