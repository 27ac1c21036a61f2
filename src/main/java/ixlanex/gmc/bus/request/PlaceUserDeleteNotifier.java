/*
 * Runnable that gives the PlaceRequest's result to its resultListener, reading both at run time;
 * with a null listener it does nothing.
 */
package ixlanex.gmc.bus.request;

final class PlaceUserDeleteNotifier implements Runnable {
	final PlaceRequest owner;
	PlaceUserDeleteNotifier(PlaceRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.resultListener != null) {
			owner.resultListener.onResult(owner.result);
		}
	}
}
