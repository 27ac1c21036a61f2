/*
 * Runnable that calls the owning FriendStatusRequest's callback onComplete only when a callback is
 * set.
 */
package ixlanex.gmc.bus.request;

final class FriendStatusNotifier implements Runnable {
	final FriendStatusRequest owner;

	FriendStatusNotifier(final FriendStatusRequest owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onComplete();
		}
	}

}
