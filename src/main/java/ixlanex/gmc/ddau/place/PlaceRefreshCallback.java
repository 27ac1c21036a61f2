/*
 * Starts the fragment's check-in through doCheckin once the confirmation this is passed to calls
 * onConfirm.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.util.ConfirmCallback;

final class PlaceRefreshCallback implements ConfirmCallback {
    final PlaceDetailFragment fragment;

    PlaceRefreshCallback(PlaceDetailFragment placedetailfragment) {
        super();
        fragment = placedetailfragment;
    }

    @Override
    public final void onConfirm() {
        fragment.doCheckin();
    }
}
