/*
 * Runs a check-in once the user confirms the warning dialog, reaching the activity through the
 * menu listener that created it.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.util.ConfirmCallback;

final class CheckinConfirmCallback implements ConfirmCallback {
    final PlaceDetailMenuClickListener menuListener;
    
    CheckinConfirmCallback(PlaceDetailMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }
    
    @Override
    public final void onConfirm() {
        menuListener.activity.checkin();
    }
}
