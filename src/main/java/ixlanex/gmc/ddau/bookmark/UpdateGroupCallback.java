/*
 * Reports a finished group update: on success it hands the saved title and description to the
 * updated listener and closes the popup; on failure it does nothing.
 */
package ixlanex.gmc.ddau.bookmark;

import ixlanex.gmc.bus.request2.BookmarkListener;
import ixlanex.gmc.dto.DoResultDTO;

final class UpdateGroupCallback implements BookmarkListener {
	private final String name;
	private final String description;
	
	final BookmarkCreateGroupBookmarkFragment fragment;

	UpdateGroupCallback(BookmarkCreateGroupBookmarkFragment fragment, String name, String description) {
		this.fragment = fragment;
		this.name = name;
		this.description = description;
	}

	@Override
	public final void onResult(DoResultDTO result) {
		if (result.getResult()) {
			if (fragment.updatedListener != null) {
				fragment.updatedListener.onGroupUpdated(name, description);
			}
			// Pops the popup that was added with addToBackStack, returning to the group list.
			fragment.getActivity().onBackPressed();
		}

	}

}
