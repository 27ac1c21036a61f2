/*
 * Stores the bookmark groups returned for the detail screen on the activity, then asks the
 * activity to show them, so showBookmarkGroups reads the list that was just set.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.bus.bookmark.BookmarkGroupListener;
import ixlanex.gmc.dto.FBookmarkGroupDTO;

final class DetailBookmarkGroupCallback implements BookmarkGroupListener {

    final TutorialCookingDetailActivity activity;

    DetailBookmarkGroupCallback(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onResult(FBookmarkGroupDTO dto) {
		activity.bookmarkGroups = dto.getLstItem();
		activity.showBookmarkGroups();
	}

}
