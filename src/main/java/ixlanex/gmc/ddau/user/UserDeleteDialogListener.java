/*
 * On item 0 of a dialog from UserDetailActivity, calls its static sendRelationRequest; other
 * choices are ignored, and the dialog is not dismissed here.
 */
package ixlanex.gmc.ddau.user;

import android.content.DialogInterface;

final class UserDeleteDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDeleteDialogListener(UserDetailActivity activity) {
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
        UserDetailActivity.sendRelationRequest(this.activity);
    }
}
