/*
 * Sends the popup's add button to createGroup or updateGroup, depending on the fragment's mode,
 * and then empties both inputs.
 */
package ixlanex.gmc.ddau.bookmark;

import android.view.View;

final class CreateGroupClickListener implements View.OnClickListener {
	private final BookmarkCreateGroupBookmarkFragment fragment;
	CreateGroupClickListener(BookmarkCreateGroupBookmarkFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		// create in mode 0, otherwise update the edited group
		if (fragment.mode == 0) {
			fragment.createGroup();
		} else {
			fragment.updateGroup();
		}
		// clear data
		fragment.titleInput.setText("");
		fragment.descriptionInput.setText("");
	}
}
