package ixlanex.gmc.bus.tip;

/**
 * The runnable of the call back
 * 
 */
final class TipDetailDispatcher implements Runnable {
	/** The bus */
	final TipDetailBus bus;

	/**
	 * Construct the object
	 * @param bus the bus
	 */
	TipDetailDispatcher(final TipDetailBus bus) {
		super();
		this.bus = bus;
	}

	/**
	 * Implement run method
	 */
	@Override
	public final void run() {
		// Checked when the posted task runs, so only the listener set at that moment is called.
		if (bus.tipListener != null) {
			bus.tipListener.onTip(bus.result);
		}
	}
}
