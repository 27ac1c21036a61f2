/*
 * Receives the loaded bookmark objects for the activity, stores them and builds the list view.
 */
package ixlanex.gmc.ddau.bookmark;

import ixlanex.gmc.bus.bookmark.BookmarkObjectListener;
import ixlanex.gmc.dto.FBookmarkObjectDTO;

final class ObjectListLoadedListener implements BookmarkObjectListener {
	final BookmarkListObjectBookmarkActivity activity;
	ObjectListLoadedListener(BookmarkListObjectBookmarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(FBookmarkObjectDTO bookmark) {
		// create the adapter and populate the list view
		activity.objects = bookmark.getLstItem();
		// Must come after the assignment, because setupObjectList builds the adapter from
		// activity.objects.
		activity.setupObjectList();

	}
}
