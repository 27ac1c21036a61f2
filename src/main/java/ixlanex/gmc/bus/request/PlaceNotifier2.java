package ixlanex.gmc.bus.request;

/**
 * Passes result to resultListener.onResult on the handler's thread; it does nothing without a
 * listener.
 */
final class PlaceNotifier2 implements Runnable {
	final PlaceRequest owner;
	PlaceNotifier2(PlaceRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.resultListener != null) {
			owner.resultListener.onResult(owner.result);
		}
	}
}
