/*
 * When posted, passes loader.user to userLikeListener, and does nothing while that listener is
 * null.
 */
package ixlanex.gmc.bus.request;

final class UserLikeRefresher implements Runnable {
    UserLikeRefresher(UserLikeLoader loader) {
		this.loader = loader;
	}
	@Override
	public final void run() {
		if (loader.userLikeListener != null) {
			loader.userLikeListener.onUserLoaded(loader.user);
		}
	}
	final UserLikeLoader loader;
}
