/*
 * Callback fired by the group checkbox listener when a tap selects a group or clears the
 * selection.
 */
package ixlanex.gmc.adapter.bookmark;

import ixlanex.gmc.dto.BookmarkGroupDTO;

public interface OnGroupSelectListener {
	public abstract void onGroupSelected(BookmarkGroupDTO bookmarkgroupdto);

	public abstract void onGroupDeselected();
}
