/*
 * Tracks the selection in the adapter that filterGroups builds over filteredGroups, keeping the
 * fragment's selectedGroup in step for getSelectedGroup.
 */
package ixlanex.gmc.ddau.bookmark;

import ixlanex.gmc.adapter.bookmark.OnGroupSelectListener;
import ixlanex.gmc.dto.BookmarkGroupDTO;

/**
 * when the filtered group is selected
 *
 */
final class FilteredGroupSelectionListener implements OnGroupSelectListener {
	final BookmarkListBookmarkGroupFragment fragment;
	FilteredGroupSelectionListener(BookmarkListBookmarkGroupFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onGroupDeselected() {
		// After a deselection no group is selected, so getSelectedGroup returns null.
		fragment.selectedGroup = null;
	}

	@Override
	public final void onGroupSelected(BookmarkGroupDTO group) {
		fragment.selectedGroup = group;
	}

}
