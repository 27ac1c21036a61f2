/*
 * Posted to a PlaceUserLoader's handler, it passes the loader's stored result to its callback if
 * one is set.
 */
package ixlanex.gmc.bus.fetch;

final class PlaceUserNotifier implements Runnable {
	final PlaceUserLoader owner;

	PlaceUserNotifier(PlaceUserLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onPlaceUserLoaded(owner.result);
		}
	}
}
