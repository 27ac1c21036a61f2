/*
 * Posted through TokenLoader's handler; passes loader.token to tokenListener, and does nothing
 * while no listener is set.
 */
package ixlanex.gmc.bus.fetch;

final class TokenDispatcher implements Runnable
{
	final TokenLoader loader;

	TokenDispatcher(final TokenLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		if (loader.tokenListener != null)
			loader.tokenListener.onTokenLoaded(loader.token);
	}
}
