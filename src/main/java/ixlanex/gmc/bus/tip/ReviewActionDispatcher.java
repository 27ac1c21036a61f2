package ixlanex.gmc.bus.tip;

/**
 * The runnable of the call back
 * 
 */
final class ReviewActionDispatcher implements Runnable {
	/** The bus */
	final ReviewActionBus bus;

	/**
	 * Construct the object
	 * @param bus the bus
	 */
	ReviewActionDispatcher(final ReviewActionBus bus) {
		super();
		this.bus = bus;
	}

	/**
	 * Implement run method
	 */
	@Override
	public final void run() {
		// The listener is read when the posted task runs, not when the reply arrived.
		if (bus.reviewActionListener != null) {
			bus.reviewActionListener.onReviewActionDone(bus.result);
		}
	}
}
