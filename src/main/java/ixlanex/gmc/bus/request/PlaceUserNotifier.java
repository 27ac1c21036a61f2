/*
 * Runnable that gives the loader's result, read when it runs rather than when it is posted, to
 * placeUserListener if one is set.
 */
package ixlanex.gmc.bus.request;

final class PlaceUserNotifier implements Runnable {
    final PlaceUserLoader owner;

	PlaceUserNotifier(PlaceUserLoader loader) {
		owner = loader;
	}

	@Override
	public final void run() {
		if (owner.placeUserListener != null) {
			owner.placeUserListener.onPlaceUserLoaded(owner.result);
		}
	}
}
