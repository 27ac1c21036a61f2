package ixlanex.gmc.bus.tip;

/**
 * The runnable of the call back
 * 
 */
final class PlaceTipActionDispatcher implements Runnable {
	/** The bus */
	final PlaceTipActionBus bus;

	/**
	 * Construct the object
	 * @param bus the bus
	 */
	PlaceTipActionDispatcher(final PlaceTipActionBus bus) {
		super();
		this.bus = bus;
	}

	/**
	 * Implement run method
	 */
	@Override
	public final void run() {
		// Read when the task runs, so the listener in place at that moment receives the result.
		if (bus.placeTipActionListener != null) {
			bus.placeTipActionListener.onPlaceTipActionDone(bus.result);
		}
	}
}
