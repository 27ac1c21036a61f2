/*
 * Run through the loader's handler after parsing; passes the facility to the callback when set.
 */
package ixlanex.gmc.bus.fetch;

final class FacilityDelivery implements Runnable {
	final FacilityLoader loader;

	FacilityDelivery(FacilityLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		if (loader.callback != null) {
			loader.callback.onFacilityLoaded(loader.facility);
		}
	}
}
