/*
 * Callbacks for loading, refresh, check-in and pull-gesture events. MenuPullEventListener and
 * MenuDataLoadListener fire the pull callbacks.
 */
package ixlanex.gmc.ddau.home;

public interface MenuRightListener
{

	public abstract void onCheckinUpdated();

	public abstract void onItemsRefreshed();

	public abstract void onLoadingStarted();

	public abstract void onPullStarted();

	public abstract void onPullReleased();
}
