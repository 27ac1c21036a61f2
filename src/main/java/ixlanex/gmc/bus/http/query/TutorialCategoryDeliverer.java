package ixlanex.gmc.bus.http.query;

/**
 * Runs on the handler's thread and skips delivery when listener51 is unset.
 */
final class TutorialCategoryDeliverer implements Runnable{
	final TutorialCategoryBus owner;
	TutorialCategoryDeliverer(TutorialCategoryBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		if (this.owner.listener51 != null)
			this.owner.listener51.onTutorialCategoryLoaded(owner.category);
	}
}
