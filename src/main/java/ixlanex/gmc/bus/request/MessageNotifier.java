/*
 * Runnable that passes the bus's message field, read when it runs, to resultListener, and does
 * nothing if no listener is set.
 */
package ixlanex.gmc.bus.request;

final class MessageNotifier implements Runnable {
    final MessageBus owner;

	MessageNotifier(MessageBus bus) {
		owner = bus;
	}

	@Override
	public final void run() {
		if (owner.resultListener != null) {
			owner.resultListener.onMessageLoaded(owner.message);
		}
	}
}
