package ixlanex.gmc.bus.listing;

/**
 * Simple runnable for delivering the loaded result to the listener through the handler.
 */
final class TipCallbackRunner implements Runnable {

	final TipBus owner;

	TipCallbackRunner(TipBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		// Reads tip when it runs, so a newer stored response is the one delivered.
		if(owner.tipListener!=null)
			owner.tipListener.onTipLoaded(owner.tip);	
	}

}
