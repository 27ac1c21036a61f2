/*
 * Timer callback for the owning fragment that ignores each tick and calls snapQuickAction once the
 * timer finishes.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.util.TickListener;

final class FragmentCallbackListener implements TickListener {
    /** The owning fragment. */
	final NewsfeedFragment owner;

	/**
	 * Constructor.
	 * @param owner the owning fragment
	 */
    FragmentCallbackListener(NewsfeedFragment owner) {
		this.owner = owner;
	}


	@Override
	public final void onTick(int delta) {}

	@Override
	public final void onFinished() {
		try {
			// Any exception from snapQuickAction is dropped, so it does not reach the timer.
			owner.snapQuickAction();
		}
		catch (Exception ex) {}
	}
}
