/*
 * When a new bookmark group has been created, closes the create-group popup, clears the activity's
 * cached bookmarkGroups and then reopens the bookmark popup with true, in that order.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.ddau.bookmark.OnGroupCreatedListener;

final class BookmarkDialogListener implements OnGroupCreatedListener {
    final TutorialCookingDetailActivity activity;

    BookmarkDialogListener(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupCreated() {
        this.activity.hideCreateGroupPopup();
        this.activity.bookmarkGroups = null;
        this.activity.showBookmarkPopup(Boolean.valueOf(true));
    }
}
