/*
 * Callback with one argument-free notification, onComplete.
 */
package ixlanex.gmc.bus.request;

public interface MessageReadListener {
	public void onComplete();
}
