package ixlanex.gmc.bus.tip;

/**
 * The runnable of the call back
 * 
 */
final class PlaceTipDispatcher implements Runnable {
	/** The bus */
	final PlaceTipBus bus;

	/**
	 * Construct the object
	 * @param bus the bus
	 */
	PlaceTipDispatcher(final PlaceTipBus bus) {
		super();
		this.bus = bus;
	}

	/**
	 * Implement run method
	 */
	@Override
	public final void run() {
		// Checked at run time on the handler's thread; a listener cleared after posting is
		// skipped.
		if (bus.placeTipListener != null) {
			bus.placeTipListener.onPlaceTipLoaded(bus.result);
		}
	}
}
