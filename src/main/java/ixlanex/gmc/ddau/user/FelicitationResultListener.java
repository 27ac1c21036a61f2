/*
 * Receives the server result after a felicitation is sent from UserDetailFelicitationActivity and
 * decides whether that screen closes. It reads the activity's progressDialog directly, so that
 * dialog must exist before the request is made.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.request2.CommentListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class FelicitationResultListener implements CommentListener {
    final UserDetailFelicitationActivity activity;

    FelicitationResultListener(UserDetailFelicitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        // A ban closes the progress dialog, shows the message and resets the account, but the screen stays.
        // Otherwise both close.
        if (result.getBannedMinutes() > 0) {
            this.activity.progressDialog.dismiss();
            DialogHelper.showMessageDialog(this.activity, this.activity.getResources().getString(R.string.str_warning), result.getMessage());
            // The stored account is reset after the warning dialog is shown, through the
            // application context rather than the activity.
            UserAccountHelper.getInstance(this.activity.getApplicationContext()).reset();
            UserAccountHelper.getInstance(this.activity.getApplicationContext());
            this.activity.getApplicationContext();
            return;
        }
        this.activity.progressDialog.dismiss();
        this.activity.onBackPressed();
    }
}
