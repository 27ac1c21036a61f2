/*
 * Stores the bookmark groups from a finished request on the activity.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.bookmark.BookmarkGroupListener;
import ixlanex.gmc.dto.FBookmarkGroupDTO;

final class BookmarkGroupCallback implements BookmarkGroupListener {
	final PlaceDetailActivity activity;
	BookmarkGroupCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(FBookmarkGroupDTO result) {
		activity.bookmarkGroups = result.getLstItem();
		// The group picker opens only if popupState is 5 when the result arrives; otherwise the
		// groups are just kept.
		if (activity.popupState == 5) {
			activity
					.showSelectBookmarkGroup();
		}
	}
}
