/*
 * Turns the answer dialog's choice into a relationship request for the row at the given position.
 * It sends the friend link's friend ID and user ID, in that order, with the app's secure key.
 * Index 0 sends 1 and true and passes action 1 to AcceptFriendCallback. Index 1 sends 2 and false
 * with action 2, and any other index does nothing.
 */
package ixlanex.gmc.adapter;

import android.content.DialogInterface;

import ixlanex.gmc.bus.request.RelationshipRequest;
import ixlanex.gmc.util.AppManager;

final class FriendRequestDialogListener
			implements DialogInterface.OnClickListener {
	final UserFriendAdapter adapter;
	private final UserFriendViewHolder viewHolder;
	private final int position;

    FriendRequestDialogListener(UserFriendAdapter adapter, UserFriendViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
		// The position is copied from the holder when the dialog opens, not read from it when an
		// item is chosen.
		this.position = position;
    }

    @Override
		public void onClick(DialogInterface dialog, int item) {
			// answer 1 = accept, 2 = ignore
			switch (item) {
			case 0:
				RelationshipRequest relationshipRequest = new RelationshipRequest(
						adapter.activity);
				relationshipRequest.setListener(new AcceptFriendCallback(adapter,1,viewHolder,position));
				// Both cases need the user at position to have a non-null friend link; the adapter
				// only shows the answer button when that link exists.
				relationshipRequest.requestRelationship(
						adapter.users.get(position).getUserfriend().getFriendID(),
						adapter.users.get(position).getUserfriend().getUserID(),
                        1,
						true,
                        AppManager.getInstance().getSecureKey());
				break;
			case 1:
				RelationshipRequest relationshipRequest1 = new RelationshipRequest(
						adapter.activity);
				relationshipRequest1.setListener(new AcceptFriendCallback(adapter,2,viewHolder,position));
				relationshipRequest1
						.requestRelationship(adapter.users.get(position).getUserfriend()
								.getFriendID(), adapter.users.get(position)
								.getUserfriend().getUserID(),
                                2,
								false, AppManager.getInstance().getSecureKey());
				break;

			}
		}

	}
