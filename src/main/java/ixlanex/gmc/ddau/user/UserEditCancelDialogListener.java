/*
 * Every button of this dialog closes it, dismisses the edit screen's progress dialog and leaves
 * the screen with onBackPressed, since which is never checked.
 */
package ixlanex.gmc.ddau.user;

import android.content.DialogInterface;

final class UserEditCancelDialogListener implements DialogInterface.OnClickListener {
    final UserDetailEditActivity activity;

    UserEditCancelDialogListener(UserDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.progressDialog.dismiss();
        this.activity.onBackPressed();
    }
}
