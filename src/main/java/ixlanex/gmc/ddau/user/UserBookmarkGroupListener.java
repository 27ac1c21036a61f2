/*
 * Forwards bookmark group events to UserListBookmarkActivity. A request to add a group opens the
 * create-group popup, and a selected group is passed with its list position to openBookmarkGroup.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.ddau.bookmark.GroupListListener;

final class UserBookmarkGroupListener implements GroupListListener {
    final UserListBookmarkActivity activity;

    UserBookmarkGroupListener(UserListBookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddGroupRequested() {
        this.activity.showCreateGroupPopup();
    }

    @Override
    public final void onGroupSelected(BookmarkGroupDTO group, int position) {
        this.activity.openBookmarkGroup(group, position);
    }
}
