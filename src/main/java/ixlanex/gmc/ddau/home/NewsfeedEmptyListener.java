package ixlanex.gmc.ddau.home;

import ixlanex.gmc.bus.ResponseListener;

/**
 * A listener for regular requests.
 */
final class NewsfeedEmptyListener implements ResponseListener {
    /** The owning fragment. */
	final ServiceNewsfeedFragment owner;

	/**
	 * Constructor.
	 * @param owner ownign fragment
	 */
    NewsfeedEmptyListener(ServiceNewsfeedFragment owner) {
        this.owner = owner;
    }

	/**
	 * The finish and error callbacks do nothing.
	 */
	@Override
	public final void onFinished() { }

	@Override public final void onError() { }
}
