/*
 * Runnable that passes the loader's result, read at run time rather than when posted, to
 * userMessageListener, and does nothing if none is set.
 */
package ixlanex.gmc.bus.request;

final class UserMessageNotifier implements Runnable {
    final UserMessageLoader owner;

	UserMessageNotifier(UserMessageLoader loader) {
		owner = loader;
	}

	@Override
	public final void run() {
		if (owner.userMessageListener != null) {
			owner.userMessageListener.onUserMessageLoaded(owner.result);
		}
	}
}
