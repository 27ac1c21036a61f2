package ixlanex.gmc.ddau.bookmark;

import ixlanex.gmc.dto.BookmarkGroupDTO;

/**
 * Handles events generated from the list of groups component
 *
 */
public interface GroupListListener {
	/**
	 * when a group is selected from the list
	 *
	 * @param g
	 *            - selected group
	 */
	void onGroupSelected(BookmarkGroupDTO g, int pos);

	/**
	 * when the user wants to add a new bookmark group(no group selected)
	 */
	void onAddGroupRequested();
}
