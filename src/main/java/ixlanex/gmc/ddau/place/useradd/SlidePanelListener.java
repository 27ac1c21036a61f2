/*
 * Timer callback for the quick-post panel: when the scroll timer finishes, the panel snaps to y 0
 * or to its height through updateQuickPostPosition, and ticks do nothing.
 */
package ixlanex.gmc.ddau.place.useradd;

import ixlanex.gmc.util.TickListener;

final class SlidePanelListener implements TickListener {
	final PlaceUserAddDetailActivity activity;

	SlidePanelListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		try {
			activity.updateQuickPostPosition();
		} catch(Exception e) {
			
		}
	}

	@Override
	public final void onTick(final int deltaY) {
		
	}

}
