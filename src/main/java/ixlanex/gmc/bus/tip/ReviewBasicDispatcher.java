package ixlanex.gmc.bus.tip;

/**
 * The runnable of the call back
 * 
 */
final class ReviewBasicDispatcher implements Runnable {
	/** The bus */
	final ReviewBasicBus bus;

	/**
	 * Construct the object
	 * @param bus the bus
	 */
	ReviewBasicDispatcher(final ReviewBasicBus bus) {
		super();
		this.bus = bus;
	}

	/**
	 * Implement run method
	 */
	@Override
	public final void run() {
		// Read when the task runs on the handler's thread, so a listener cleared after posting is
		// not called.
		if (bus.reviewBasicListener != null) {
			bus.reviewBasicListener.onReviewBasicLoaded(bus.result);
		}
	}
}
