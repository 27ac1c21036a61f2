package ixlanex.gmc.ddau.home;

import ixlanex.gmc.adapter.VideoPlayListener;

final class StringCallbackListener implements VideoPlayListener {
    /** The owning fragment. */
	final NewsfeedFragment owner;

	/**
	 * Constructor.
	 * @param owner owning fragment
	 */
    StringCallbackListener(NewsfeedFragment owner) {
		this.owner = owner;
	}


	@Override
	public final void onPlayVideo(String item) {
		// The string from the play callback is passed to the share dialog.
		owner.showShareDialog(item);
	}
}
