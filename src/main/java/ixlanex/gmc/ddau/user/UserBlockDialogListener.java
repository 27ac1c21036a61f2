/*
 * On item 0 of a dialog shown by UserDetailActivity, calls its static cancelFriendRequest; every
 * other choice does nothing, and the dialog is not dismissed here.
 */
package ixlanex.gmc.ddau.user;

import android.content.DialogInterface;

final class UserBlockDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserBlockDialogListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            default:
                return;
            case 0:
                break;
        }
        UserDetailActivity.cancelFriendRequest(this.activity);
    }
}
