/*
 * Handles the server result of a comment action on a tip. A ban shows a warning and resets the
 * stored account; any other result reloads the comments.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.request2.CommentListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class TipDoResultListener implements CommentListener {
    final TipOfUserDetailActivity activity;

    TipDoResultListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        // No progress dialog is dismissed here, and when banned the comment list is not reloaded.
        if (result.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(this.activity, this.activity.getResources().getString(R.string.str_warning), result.getMessage());
            UserAccountHelper.getInstance(this.activity.getApplicationContext()).reset();
            UserAccountHelper.getInstance(this.activity.getApplicationContext());
            this.activity.getApplicationContext();
            return;
        }
        // The list reloads on every result without a ban, including one that reports failure.
        this.activity.loadComments();
    }
}
