/*
 * Confirm-dialog callback that only calls clearExtraType on the add/edit activity when the user
 * confirms.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import ixlanex.gmc.util.ConfirmCallback;

final class PlaceAddDismissListener implements ConfirmCallback {
    final PlaceAddActivity activity;

    PlaceAddDismissListener(PlaceAddActivity placeaddactivity) {
        activity = placeaddactivity;
    }

    @Override
    public final void onConfirm() {
        activity.clearExtraType();
    }
}
