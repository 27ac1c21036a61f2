/*
 * Dialog button handler for the public-share warning that declines sharing publicly: it closes the
 * dialog and reopens the keyboard on the people field so friends can be added.
 */
package ixlanex.gmc.ddau.user.share;

import android.content.DialogInterface;

import ixlanex.gmc.util.KeyboardUtils;

final class ShareConfirmListener implements DialogInterface.OnClickListener {
    final UserShareActivity activity;
    ShareConfirmListener(UserShareActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        KeyboardUtils.showKeyboard(activity, activity.peopleInput);
    }
}
