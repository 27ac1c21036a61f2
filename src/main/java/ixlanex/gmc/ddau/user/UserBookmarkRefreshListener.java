/*
 * After a group is created, hides the create-group popup first and then reloads the bookmark
 * groups, so the new group appears in the list.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.bookmark.OnGroupCreatedListener;

final class UserBookmarkRefreshListener implements OnGroupCreatedListener {
    final UserListBookmarkActivity activity;

    UserBookmarkRefreshListener(UserListBookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupCreated() {
        this.activity.hideCreateGroupPopup();
        this.activity.loadBookmarkGroups();
    }
}
