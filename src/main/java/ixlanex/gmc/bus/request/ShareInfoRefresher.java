/*
 * Passes the loader's stored shareInfo to shareInfoListener when posted, and does nothing if none
 * is set.
 */
package ixlanex.gmc.bus.request;

final class ShareInfoRefresher implements Runnable {
    ShareInfoRefresher(ShareInfoLoader loader) {
		this.loader = loader;
	}
	@Override
	public final void run() {
		if (loader.shareInfoListener != null) {
			loader.shareInfoListener.onShareInfoLoaded(loader.shareInfo);
		}
	}
	final ShareInfoLoader loader;
}
