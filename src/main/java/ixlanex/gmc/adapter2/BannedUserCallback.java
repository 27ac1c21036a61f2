/*
 * Reacts to a like request's result: when the server reports a ban, it shows the server's message
 * in a warning dialog and resets the stored user account through UserAccountHelper.
 */
package ixlanex.gmc.adapter2;

import android.app.Activity;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class BannedUserCallback implements LikeListener {

    BannedUserCallback(TipAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        // Zero or negative banned minutes leave everything unchanged; only a positive value
        // triggers the dialog and the reset.
        if (result.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(adapter.activity, adapter.activity.getResources().getString(R.string.str_warning),
                    result.getMessage());
            UserAccountHelper.getInstance(adapter.activity).reset();
            UserAccountHelper.getInstance(adapter.activity);
            Activity activity = adapter.activity;
        }
    }

    final TipAdapter adapter;
}
