/*
 * Routes bookmark group list events to the detail activity: a selected group's DTO goes to
 * openBookmarkGroup and its position is not used, while an add request closes the bookmark popup
 * before opening the create-group popup.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.ddau.bookmark.GroupListListener;
import ixlanex.gmc.dto.BookmarkGroupDTO;

final class BookmarkGroupSelectionListener implements GroupListListener {
    final TutorialCookingDetailActivity activity;

    BookmarkGroupSelectionListener(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupSelected(BookmarkGroupDTO model, int position) {
        this.activity.openBookmarkGroup(model);
    }

    @Override
    public final void onAddGroupRequested() {
        this.activity.hideBookmarkPopup();
        this.activity.showCreateGroupPopup();
    }
}
