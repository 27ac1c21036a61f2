/*
 * Closes the dialog it is attached to when a button is clicked; the activity it holds plays no
 * part in the click.
 */
package ixlanex.gmc.ddau.user;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final UserListPlaceAddActivity activity;
    DismissDialogListener(UserListPlaceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
