/*
 * Posted to a PhotoLoader's handler, it passes the loader's stored result to its callback if one
 * is set.
 */
package ixlanex.gmc.bus.fetch;

final class PhotoLoaderNotifier implements Runnable {
	final PhotoLoader owner;

	PhotoLoaderNotifier(PhotoLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onDoResultLoaded(owner.result);
		}
	}
}
