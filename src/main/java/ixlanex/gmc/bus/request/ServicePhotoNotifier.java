/*
 * Runnable that hands the loader's result, read at run time, to servicePhotoListener, and does
 * nothing if no listener is set.
 */
package ixlanex.gmc.bus.request;

final class ServicePhotoNotifier implements Runnable {
    final ServicePhotoLoader owner;

	ServicePhotoNotifier(ServicePhotoLoader loader) {
		owner = loader;
	}

	@Override
	public final void run() {
		if (owner.servicePhotoListener != null) {
			owner.servicePhotoListener.onServicePhotoLoaded(owner.result);
		}
	}
}
