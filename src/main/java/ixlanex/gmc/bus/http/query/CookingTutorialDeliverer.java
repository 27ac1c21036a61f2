package ixlanex.gmc.bus.http.query;

/**
 * Runs on the handler's thread and skips delivery when cookingTutorialListener is unset.
 */
final class CookingTutorialDeliverer implements Runnable{
	final CookingTutorialBus owner;
	CookingTutorialDeliverer(CookingTutorialBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		if (this.owner.cookingTutorialListener != null)
			this.owner.cookingTutorialListener.onCookingTutorialLoaded(owner.cookingTutorial);
	}
}
