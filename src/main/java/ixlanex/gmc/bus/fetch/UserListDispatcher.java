package ixlanex.gmc.bus.fetch;

/**
 * <b>UserListDispatcher class</b><br>
 * <b>Description:</b> Delivers the loaded user information to the listener of the loader
 * 
 */

final class UserListDispatcher implements Runnable
{
	final UserListLoader loader;

	UserListDispatcher(final UserListLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		// Runs on the loader's handler thread. With no listener set, the loaded users are dropped.
		if (loader.userBasicCallback != null)
			loader.userBasicCallback.onLoaded(loader.user);
	}
}
