package ixlanex.gmc.bus.fetch;

/**
 * <b>LinkShareDispatcher class</b><br>
 * <b>Description:</b> Delivers the loaded link share information to the listener of the loader
 * 
 */

final class LinkShareDispatcher implements Runnable
{
	final LinkShareLoader loader;

	LinkShareDispatcher(final LinkShareLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		// Runs on the loader's handler thread. With no listener set, the loaded link share is
		// dropped.
		if (loader.linkShareListener != null)
			loader.linkShareListener.onLinkShareLoaded(loader.linkShare);
	}
}
