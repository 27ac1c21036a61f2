package ixlanex.gmc.bus.bookmark;

/**
 * Reads owner.result when it runs, not when it is posted, and does nothing without resultListener.
 */
final class DoResultNotifier implements Runnable {
	
	final DoResultLoader owner;
	
	DoResultNotifier(DoResultLoader loader)
	{
		this.owner = loader;
	}
	
	@Override
	public final void run() {
		if(this.owner.resultListener != null)
			this.owner.resultListener.onResult(this.owner.result);
	}

}
