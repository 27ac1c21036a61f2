/*
 * Keeps the fragment's selectedGroup in step with the adapter built in onCreateView, which is only
 * built when groups were set before the view was created.
 */
package ixlanex.gmc.ddau.bookmark;

import ixlanex.gmc.adapter.bookmark.OnGroupSelectListener;
import ixlanex.gmc.dto.BookmarkGroupDTO;

final class GroupSelectionListener implements OnGroupSelectListener {

	final BookmarkListBookmarkGroupFragment fragment;

	GroupSelectionListener(BookmarkListBookmarkGroupFragment bookmarkListBookmarkGroupFragment) {
		this.fragment = bookmarkListBookmarkGroupFragment;
	}

	@Override
	public final void onGroupDeselected() {
		fragment.selectedGroup = null;
	}

	@Override
	public final void onGroupSelected(BookmarkGroupDTO group) {
		fragment.selectedGroup = group;
	}
}
