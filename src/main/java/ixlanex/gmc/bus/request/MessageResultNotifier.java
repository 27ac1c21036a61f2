/*
 * Runnable that calls the MessageRequest callback's onComplete only when a callback is set.
 */
package ixlanex.gmc.bus.request;

final class MessageResultNotifier implements Runnable {
	final MessageRequest owner;

	MessageResultNotifier(final MessageRequest owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onComplete();
		}
	}

}
