package ixlanex.gmc.adapter;

import ixlanex.gmc.bus.request.FriendDeleteListener;

/**
 * The row is switched back to the add state before the delete request is sent, so completion needs
 * no work here.
 */
final class NoOpFriendCallback implements FriendDeleteListener {

	final UserFriendAdapter adapter;

	NoOpFriendCallback(UserFriendAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onComplete() {
		// nothing to do once the friend is removed
	}

}
