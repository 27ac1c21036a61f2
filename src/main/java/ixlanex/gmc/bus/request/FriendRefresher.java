/*
 * Delivers the loader's stored friend to friendListener when posted, and does nothing if no
 * listener was set.
 */
package ixlanex.gmc.bus.request;

final class FriendRefresher implements Runnable {
    FriendRefresher(FriendLoader loader) {
		this.loader = loader;
	}
	@Override
	public final void run() {
		if (loader.friendListener != null) {
			loader.friendListener.onFriendLoaded(loader.friend);
		}
	}
	final FriendLoader loader;
}
