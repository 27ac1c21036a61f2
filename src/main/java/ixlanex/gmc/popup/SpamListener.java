/*
 * Callback run when the user taps the report or spam entry of a popup.
 */
package ixlanex.gmc.popup;

public interface SpamListener
{
	public void onSpamSelected();
}
