/*
 * Handles the choice made in a place's action dialog: item 0 opens the editor for that place, item
 * 1 asks for delete confirmation, any other choice does nothing.
 */
package ixlanex.gmc.ddau.user;

import android.content.DialogInterface;

import ixlanex.gmc.ddau.R;

final class PlaceDeleteDialogListener implements DialogInterface.OnClickListener {
    final UserListPlaceAddActivity activity;
    private final int position;

    PlaceDeleteDialogListener(UserListPlaceAddActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.openPlaceEditor(position);
                break;
            case 1:
                // Confirmation uses localized warning, question, agree and cancel texts, and
                // passes position on so the delete that follows targets the same row.
                activity.showConfirmDialog(activity,
                        activity.getResources().getString(R.string.str_warning),
                        activity.getResources().getString(R.string.str_are_you_sure_you_want_to_delete_this_place),
                        activity.getResources().getString(R.string.str_agree),
                        activity.getResources().getString(R.string.str_cancel),
                        position);
                break;
            default:
                break;
        }
    }
}
