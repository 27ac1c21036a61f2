/*
 * Contract for the loaders here: load starts a request, and isLoading reports a pending or
 * not-yet-created fetch.
 */
package ixlanex.gmc.ddau.loader;

public interface UserListLoader
{
	public void load();

	public boolean isLoading();
}
