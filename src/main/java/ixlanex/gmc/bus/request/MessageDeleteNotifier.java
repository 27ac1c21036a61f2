/*
 * Runnable that passes its MessageDeleteRequest owner's result to resultListener.onLoaded, doing
 * nothing when no listener is set.
 */
package ixlanex.gmc.bus.request;

final class MessageDeleteNotifier implements Runnable {
	final MessageDeleteRequest owner;
	MessageDeleteNotifier(MessageDeleteRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.resultListener != null) {
			owner.resultListener.onLoaded(owner.result);
		}
	}
}
