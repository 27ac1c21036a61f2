package ixlanex.gmc.bus.http.query;

/**
 * Runs on the handler's thread and skips delivery when tutorialCategoryListener is unset.
 */
final class TutorialCategoryDeliverer implements Runnable{
	final TutorialCategoryBus owner;
	TutorialCategoryDeliverer(TutorialCategoryBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		if (this.owner.tutorialCategoryListener != null)
			this.owner.tutorialCategoryListener.onTutorialCategoryLoaded(owner.category);
	}
}
