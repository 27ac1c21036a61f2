/*
 * Result handler for a like action on a tip. It does nothing unless the server reports a ban; a
 * ban shows a warning and resets the stored account.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class TipDetailBanCallback implements LikeListener {
    final TipDetailActivity activity;

    TipDetailBanCallback(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        // A ban of zero or fewer minutes returns silently, so a normal like shows no confirmation
        // from here.
        if (result.getBannedMinutes() <= 0) {
            return;
        }
        DialogHelper.showMessageDialog(activity,
                activity.getResources()
                        .getString(R.string.str_warning), result.getMessage());
        UserAccountHelper.getInstance(activity).reset();
        UserAccountHelper.getInstance(activity);
    }
}
