package ixlanex.gmc.bus.request2;

final class ReviewDeliverer implements Runnable {
	final ReviewBus2 bus; 
	ReviewDeliverer(ReviewBus2 theBus) { 
		bus = theBus;
	} 	
	@Override
	public final void run() {
		// Ignored when no listener is set.
		if (bus.reviewListener != null) {
            bus.reviewListener.onResult(bus.result);
        }
	}
}
