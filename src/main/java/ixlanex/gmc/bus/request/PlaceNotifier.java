package ixlanex.gmc.bus.request;

/**
 * Delivers owner.result as read when run; does nothing without a listener.
 */
final class PlaceNotifier implements Runnable {
    final PlaceLoader owner;

	PlaceNotifier(PlaceLoader loader) {
		owner = loader;
	}

	@Override
	public final void run() {
		if (owner.placeListener != null) {
			owner.placeListener.onPlaceLoaded(owner.result);
		}
	}
}
