/*
 * Runnable that hands the result stored on a ReviewLoadBus to its review listener, and does
 * nothing when no listener is set.
 */
package ixlanex.gmc.bus.request2;

final class ReviewDeliverer implements Runnable {
	final ReviewLoadBus bus; 
	ReviewDeliverer(ReviewLoadBus theBus) { 
		bus = theBus;
	} 	
	@Override
	public final void run() {
		if (bus.reviewListener != null) {
            bus.reviewListener.onResult(bus.result);
        }
	}
}
