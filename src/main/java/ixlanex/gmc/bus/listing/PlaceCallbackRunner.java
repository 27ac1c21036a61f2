package ixlanex.gmc.bus.listing;

/**
 * Simple runnable for delivering the loaded result to the listener through the handler.
 */
final class PlaceCallbackRunner implements Runnable {

	final PlaceBus owner;

	PlaceCallbackRunner(PlaceBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		// Unlike the other runners, this one delivers only while loading is true, so clearing
		// loading drops a pending result.
		if(owner.loading&&owner.placeListener!=null)
			owner.placeListener.onPlaceLoaded(owner.place);	
	}

}
