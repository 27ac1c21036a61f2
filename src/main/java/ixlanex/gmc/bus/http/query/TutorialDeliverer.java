package ixlanex.gmc.bus.http.query;

/**
 * Runs on the handler's thread and skips delivery when tutorialListener is unset.
 */
final class TutorialDeliverer implements Runnable{
	final TutorialBus owner;
	TutorialDeliverer(TutorialBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		if (this.owner.tutorialListener != null)
			this.owner.tutorialListener.onTutorialLoaded(owner.tutorial);
	}
}
