/*
 * Stores the loaded bookmark groups on the activity and hands that same list to the fgBookmark
 * fragment, so both hold one list object.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.bookmark.BookmarkGroupListener;
import ixlanex.gmc.dto.FBookmarkGroupDTO;

final class UserBookmarkListListener implements BookmarkGroupListener {
    final UserListBookmarkActivity activity;

    UserBookmarkListListener(UserListBookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(FBookmarkGroupDTO groups) {
        this.activity.groups = groups.getLstItem();
        this.activity.fgBookmark.setGroups(this.activity.groups);
    }
}
