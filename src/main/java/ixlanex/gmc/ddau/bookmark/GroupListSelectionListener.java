/*
 * Records selection changes from the adapter that setGroups builds once the groups arrive, keeping
 * the fragment's selectedGroup set to the selected group or null.
 */
package ixlanex.gmc.ddau.bookmark;

import ixlanex.gmc.adapter.bookmark.OnGroupSelectListener;
import ixlanex.gmc.dto.BookmarkGroupDTO;

/**
 * selection listener for the list of groups set after loading
 *
 */
final class GroupListSelectionListener implements OnGroupSelectListener {
	final BookmarkListBookmarkGroupFragment fragment;
	GroupListSelectionListener(BookmarkListBookmarkGroupFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onGroupDeselected() {
		// clearSelection sets the same null, so both paths leave getSelectedGroup empty.
		fragment.selectedGroup = null;
	}

	@Override
	public final void onGroupSelected(BookmarkGroupDTO group) {
		fragment.selectedGroup = group;
	}

}
