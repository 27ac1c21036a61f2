/*
 * Posted to a PlaceBasicLoader's handler, it hands the loader's stored result to its callback if
 * one is set.
 */
package ixlanex.gmc.bus.fetch;

final class PlaceBasicNotifier implements Runnable {

	final PlaceBasicLoader owner;

	PlaceBasicNotifier(PlaceBasicLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onPlaceBasicLoaded(owner.result);
		}
	}

}
