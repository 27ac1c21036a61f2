/*
 * Reacts to a finished relationship request from one user row. It switches that row's four friend
 * buttons and records the outcome in the adapter's shared user list. An action of 1 leaves only
 * the added-friend button and marks the link accepted. Any other value leaves only the add-friend
 * button and marks the link not accepted.
 */
package ixlanex.gmc.adapter;

import android.view.View;

import ixlanex.gmc.bus.request.RelationshipListener;

final class AcceptFriendCallback implements RelationshipListener {

	final UserFriendAdapter adapter;
	private final int action;
	private final UserFriendViewHolder viewHolder;
	private final int position;

	AcceptFriendCallback(UserFriendAdapter adapter, int action, UserFriendViewHolder viewHolder, int position) {
		this.adapter = adapter;
		this.action = action;
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public void onComplete() {
		// 1 = request accepted
		if (action == 1) {
			viewHolder.addFriendButton.setVisibility(View.GONE);
			viewHolder.answerButton.setVisibility(View.GONE);
			viewHolder.waitButton.setVisibility(View.GONE);
			viewHolder.addedFriendButton.setVisibility(View.VISIBLE);

			// This writes into the list the adapter renders, so the next getView draws the same
			// buttons. The user at position must already have a friend link.
			adapter.users.get(position).getUserfriend().setIsAccept(true);
		} else {
			viewHolder.answerButton.setVisibility(View.GONE);
			viewHolder.waitButton.setVisibility(View.GONE);
			viewHolder.addedFriendButton.setVisibility(View.GONE);
			viewHolder.addFriendButton.setVisibility(View.VISIBLE);

			adapter.users.get(position).getUserfriend().setIsAccept(false);
		}
	}
}
