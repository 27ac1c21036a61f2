/*
 * Timer callback for the service-backed newsfeed fragment. Ticks are ignored, and when the timer
 * finishes it calls snapQuickAction and discards any exception that call throws.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.util.TickListener;

final class QuickActionCallbackListener implements TickListener {
    /** The owning fragment. */
    final ServiceNewsfeedFragment owner;

    /**
     * Constructor.
     * @param owner the owning fragment
     */
    QuickActionCallbackListener(ServiceNewsfeedFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onTick(int delta) {}

    @Override
    public final void onFinished() {
        try {
            owner.snapQuickAction();
        }
        catch (Exception ex) {}
    }
}
