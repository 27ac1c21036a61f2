/*
 * Runnable posted after a reply is parsed; it calls the owning request's callback onComplete only
 * when a callback is set.
 */
package ixlanex.gmc.bus.request;

final class FriendDeleteNotifier implements Runnable {
	final FriendDeleteRequest owner;

	FriendDeleteNotifier(final FriendDeleteRequest owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onComplete();
		}
	}

}
