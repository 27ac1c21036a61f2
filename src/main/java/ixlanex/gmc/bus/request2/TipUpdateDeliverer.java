package ixlanex.gmc.bus.request2;

/**
 * Runnable that hands the stored tip-update result to the bus's tip listener, if one is set.
 */
final class TipUpdateDeliverer implements Runnable {
	final TipUpdateBus bus; 
	TipUpdateDeliverer(TipUpdateBus theBus) { 
		bus = theBus;
	} 	
	@Override
	public final void run() {
		if (bus.tipUpdateListener != null) {
			bus.tipUpdateListener.onResult(bus.result);
		}
	}
}
