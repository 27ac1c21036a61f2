/*
 * Receives the server's answer to a funny or spam vote for one row, using the adapter, holder and
 * position captured when the vote was sent. On success it only shows the server message. On
 * failure it either ends the account session after a ban or sets both toggles through the adapter.
 */
package ixlanex.gmc.adapter2;

import android.app.Activity;
import android.widget.Toast;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class WifiLikeCallback implements LikeListener {

    final WifiDetailAdapter adapter;
    private final boolean like;
    private final WifiDetailViewHolder holder;
    private final int position;

    WifiLikeCallback(WifiDetailAdapter adapter, boolean like, WifiDetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.like = like;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResult(DoResultDTO result) {
        if (!result.getResult()) {
            // A positive ban time shows a warning dialog, resets the stored account and returns
            // early, so no toast follows.
            if (result.getBannedMinutes() > 0) {
                DialogHelper.showMessageDialog(adapter.activity, adapter.mInflater.getContext().getResources().getString(R.string.str_warning), DialogHelper.accountBlockedMessage);
                /** <p> Xóa thông tin user */
                UserAccountHelper.getInstance(adapter.activity).reset();
                UserAccountHelper.getInstance(adapter.activity);
                Activity activity = adapter.activity;
                return;
            } else {
                // like says which vote failed: a failed funny vote leaves spam set and funny
                // cleared, and a failed spam vote does the reverse.
                if (like) {
                    adapter.updateFunny(holder, position, false);
                    adapter.updateSpam(holder, position, true);
                } else {
                    adapter.updateFunny(holder, position, true);
                    adapter.updateSpam(holder, position, false);
                }
            }
        }
        Toast.makeText(adapter.mInflater.getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
