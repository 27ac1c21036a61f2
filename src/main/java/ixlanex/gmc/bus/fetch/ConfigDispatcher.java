package ixlanex.gmc.bus.fetch;

/**
 * <b>ConfigDispatcher class</b><br>
 * <b>Description:</b> Delivers the loaded configuration to the listener of the loader
 * 
 */

final class ConfigDispatcher implements Runnable
{
	final ConfigLoader loader;

	ConfigDispatcher(final ConfigLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		// With no listener set, the loaded configuration is dropped.
		if (loader.configListener != null)
			loader.configListener.onConfigLoaded(loader.config);
	}
}
