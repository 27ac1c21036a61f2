/*
 * Deletes the place at the stored row position when its dialog button is clicked, then closes the
 * dialog; which is not checked, so any click it receives deletes.
 */
package ixlanex.gmc.ddau.user;

import android.content.DialogInterface;

final class PlaceRemoveConfirmListener implements DialogInterface.OnClickListener {
    final UserListPlaceAddActivity activity;
    private final int position;
    PlaceRemoveConfirmListener(UserListPlaceAddActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.deletePlaceUser(position);
        dialog.dismiss();
    }
}
