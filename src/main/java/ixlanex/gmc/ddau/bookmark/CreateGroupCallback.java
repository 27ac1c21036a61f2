package ixlanex.gmc.ddau.bookmark;

import ixlanex.gmc.bus.request2.DoResultListener;
import ixlanex.gmc.dto.DoResultDTO;

final class CreateGroupCallback implements DoResultListener {
	final BookmarkCreateGroupBookmarkFragment fragment;

	CreateGroupCallback(BookmarkCreateGroupBookmarkFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Failure is silent. Unlike the update callback, this one leaves the fragment on screen after
	 * success.
	 */
	@Override
	public final void onResult(DoResultDTO result) {
		// check the result and pass it to the component
		if (result.getResult()) {
			// create complete
			if (fragment.createdListener != null) {
				fragment.createdListener.onGroupCreated();
			}
		}
	}
}
