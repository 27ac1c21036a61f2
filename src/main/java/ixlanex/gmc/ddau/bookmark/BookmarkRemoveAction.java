/*
 * Confirmation callback that, once the user confirms, asks the activity to delete the bookmark at
 * the position captured when this object was created.
 */
package ixlanex.gmc.ddau.bookmark;

import ixlanex.gmc.util.ConfirmCallback;

final class BookmarkRemoveAction implements ConfirmCallback {
	private final int position;
	final BookmarkListObjectBookmarkActivity activity;

	BookmarkRemoveAction(BookmarkListObjectBookmarkActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onConfirm() {
		this.activity.deleteObject(this.position);
	}
}
