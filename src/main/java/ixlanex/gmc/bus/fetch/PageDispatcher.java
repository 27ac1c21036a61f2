package ixlanex.gmc.bus.fetch;

/**
 * <b>PageDispatcher class</b><br>
 * <b>Description:</b> Delivers the loaded page to the listener of the loader
 * 
 */

final class PageDispatcher implements Runnable
{
	final PageLoader loader;

	PageDispatcher(final PageLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		// Runs on the loader's handler thread. With no listener set, the page is dropped.
		if (loader.pageListener != null)
			loader.pageListener.onPageLoaded(loader.page);
	}
}
