package ixlanex.gmc.bus.tip;

/**
 * The runnable of the call back
 * 
 */
final class ReviewDetailDispatcher implements Runnable {
	/** The bus */
	final ReviewDetailBus bus;

	/**
	 * Construct the object
	 * @param bus the bus
	 */
	ReviewDetailDispatcher(final ReviewDetailBus bus) {
		super();
		this.bus = bus;
	}

	/**
	 * Implement run method
	 */
	@Override
	public final void run() {
		// Evaluated when the posted task runs, so only the listener current at that moment is
		// called.
		if (bus.reviewDetailListener != null) {
			bus.reviewDetailListener.onReviewDetailLoaded(bus.result);
		}
	}
}
