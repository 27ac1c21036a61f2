/*
 * Tick listener that ignores each tick and snaps the activity's header once ticking finishes.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.util.TickListener;

final class PlaceDetailRefreshCallback implements TickListener {
    final PlaceDetailActivity activity;
    
    PlaceDetailRefreshCallback(PlaceDetailActivity pda) {
        this.activity = pda;
    }
    
    @Override
    public final void onTick(int offsetX) {}
    
    @Override
    public final void onFinished() {
        // Any exception from snapHeader is dropped here rather than escaping this callback.
        try {
            activity.snapHeader();
        } catch (Exception e) {}
    }
}
