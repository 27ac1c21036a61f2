/*
 * Runnable posted to ItemRequest's handler; hands the stored result to resultListener.onLoaded, or
 * does nothing without one.
 */
package ixlanex.gmc.bus.request;

final class ItemNotifier implements Runnable {
	final ItemRequest owner;
	ItemNotifier(ItemRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.resultListener != null) {
			owner.resultListener.onLoaded(owner.result);
		}
	}
}
