package ixlanex.gmc.ddau.bookmark;

import android.view.View;

final class AddGroupClickListener implements View.OnClickListener {
	private final BookmarkListBookmarkGroupFragment fragment;
	AddGroupClickListener(BookmarkListBookmarkGroupFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		// notify the listener for group add request when the user has requested
		if (fragment.listener != null) {
			// Without a listener the button does nothing, because the fragment opens no screen
			// itself.
			fragment.listener.onAddGroupRequested();
		}
	}
}
