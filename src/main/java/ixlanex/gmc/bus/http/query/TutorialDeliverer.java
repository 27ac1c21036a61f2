package ixlanex.gmc.bus.http.query;

/**
 * Runs on the handler's thread and skips delivery when listener50 is unset.
 */
final class TutorialDeliverer implements Runnable{
	final TutorialBus owner;
	TutorialDeliverer(TutorialBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		if (this.owner.listener50 != null)
			this.owner.listener50.onTutorialLoaded(owner.tutorial);
	}
}
