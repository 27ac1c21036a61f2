package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.bookmark.GroupListListener;
import ixlanex.gmc.dto.BookmarkGroupDTO;

/**
 * Asking for a new group closes both the select-group and create-group views. Picking a group opens
 * it and ignores the position.
 */
final class BookmarkCallback implements GroupListListener {
	final PlaceDetailActivity activity;
	BookmarkCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAddGroupRequested() {
		activity.hideSelectBookmarkGroup();
		activity.showCreateGroupBookmark();
	}

	@Override
	public final void onGroupSelected(BookmarkGroupDTO group, int position) {
		activity.openBookmarkGroup(group);
	}

}
