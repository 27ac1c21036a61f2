/*
 * Refilters the group list after every edit of the search input.
 */
package ixlanex.gmc.ddau.bookmark;

import android.text.Editable;
import android.text.TextWatcher;

final class GroupSearchWatcher implements TextWatcher {
	private final BookmarkListBookmarkGroupFragment fragment;

	GroupSearchWatcher(BookmarkListBookmarkGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// The match is a case-sensitive substring test, so the query "an" keeps "Banh"; an empty
		// query matches every group but still leaves filtering on.
		fragment.filterGroups();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
