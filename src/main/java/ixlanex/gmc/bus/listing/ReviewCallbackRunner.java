package ixlanex.gmc.bus.listing;

/**
 * Simple runnable for delivering the loaded result to the listener through the handler.
 */
final class ReviewCallbackRunner implements Runnable {

	final ReviewBus owner;

	ReviewCallbackRunner(ReviewBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		// Reads review when it runs, so a newer stored response is the one delivered.
		if(owner.reviewListener!=null)
			owner.reviewListener.onReviewLoaded(owner.review);	
	}

}
