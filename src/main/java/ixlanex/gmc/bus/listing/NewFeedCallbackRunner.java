package ixlanex.gmc.bus.listing;

/**
 * Simple runnable for delivering the loaded result to the listener through the handler.
 */
final class NewFeedCallbackRunner implements Runnable {

	final NewFeedBus owner;

	NewFeedCallbackRunner(NewFeedBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		// Reads feed when it runs, so a newer response stored before then is the one delivered.
		if(owner.feedListener!=null)
			owner.feedListener.onFeedLoaded(owner.feed);	
	}

}
