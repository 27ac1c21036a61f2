/*
 * Delivers loader.user to userInfoListener when posted, and skips delivery if no listener is set.
 */
package ixlanex.gmc.bus.request;

final class UserInfoRefresher implements Runnable {
    UserInfoRefresher(UserInfoLoader loader) {
		this.loader = loader;
	}
	@Override
	public final void run() {
		if (loader.userInfoListener != null) {
			loader.userInfoListener.onUserInfoLoaded(loader.user);
		}
	}
	final UserInfoLoader loader;
}
