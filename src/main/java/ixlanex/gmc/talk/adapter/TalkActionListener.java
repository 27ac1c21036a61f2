package ixlanex.gmc.talk.adapter;

import ixlanex.gmc.dto.TalkDTO;

/**
 * Callbacks from talk rows. The adapter calls them only while a listener is set. y arrives as a
 * whole pixel count although it is declared float.
 */
public interface TalkActionListener {

	/**
	 * Called when user clicks on the avatar, the user name or the last commenter of a talk item.
	 * 
	 * @param userId
	 *            id of the clicked user
	 */
	void onItemClicked(int userId);

	/**
	 * Called when user click on option button
	 * 
	 * @param idx
	 *            item index in adapter
	 * @param talk
	 *            talk of the selected item
	 * @param y
	 *            vertical position of the option button on screen
	 */
	void onOptionClicked(int idx, TalkDTO talk, float y);
}
