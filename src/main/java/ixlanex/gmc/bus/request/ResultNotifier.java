/*
 * Runnable that passes the bus's user field, read when it runs, to resultListener.onLoaded if a
 * listener is set.
 */
package ixlanex.gmc.bus.request;

final class ResultNotifier implements Runnable {
    final UserFriendPageBus owner;

	ResultNotifier(UserFriendPageBus bus) {
		owner = bus;
	}

	@Override
	public final void run() {
		if (owner.resultListener != null) {
			owner.resultListener.onLoaded(owner.user);
		}
	}
}
