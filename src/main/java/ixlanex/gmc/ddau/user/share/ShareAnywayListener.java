/*
 * Dialog button handler for the public-share warning that closes the dialog and submits the share
 * with no friends selected.
 */
package ixlanex.gmc.ddau.user.share;

import android.content.DialogInterface;

final class ShareAnywayListener implements DialogInterface.OnClickListener {
    final UserShareActivity activity;
    ShareAnywayListener(UserShareActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        activity.submitShare();
    }
}
