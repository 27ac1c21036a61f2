/*
 * Confirm-dialog callback that calls restoreDraft on the add/edit activity once the user confirms.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import ixlanex.gmc.util.ConfirmCallback;

final class PlaceAddFinishListener implements ConfirmCallback {
    final PlaceAddActivity activity;

    PlaceAddFinishListener(PlaceAddActivity placeaddactivity) {
        activity = placeaddactivity;
    }

    @Override
    public final void onConfirm() {
        activity.restoreDraft();
    }
}
