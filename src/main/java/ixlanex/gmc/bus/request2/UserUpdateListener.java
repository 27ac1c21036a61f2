/*
 * Callback told only that a user update reply was decoded.
 */
package ixlanex.gmc.bus.request2;

public interface UserUpdateListener {
	public abstract void onDone();
}
