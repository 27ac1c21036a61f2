/*
 * Carries out the one-item unfriend or cancel dialog. Choosing index 0 sends a friend delete
 * request with the row's friend ID, user ID and the secure key. It then shows only the add-friend
 * button and drops the user's friend link so redraws match. The reply goes to NoOpFriendCallback,
 * so the row changes without waiting for the server.
 */
package ixlanex.gmc.adapter;

import android.content.DialogInterface;
import android.view.View;

import ixlanex.gmc.dto.UserBasicWithFriendDTO;
import ixlanex.gmc.bus.request.FriendDeleteRequest;
import ixlanex.gmc.util.AppManager;

final class UnfriendDialogListener implements DialogInterface.OnClickListener {
	private final UserFriendViewHolder viewHolder;
	final UserFriendAdapter adapter;

    UnfriendDialogListener(UserFriendAdapter adapter, UserFriendViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
		public void onClick(DialogInterface dialog, int item) {
			switch (item) {
			case 0:
				FriendDeleteRequest friendDeleteRequest = new FriendDeleteRequest(adapter.activity);
				friendDeleteRequest.setListener(new NoOpFriendCallback(adapter));
				// The IDs are read here, before the link is set to null further down.
				friendDeleteRequest.requestDelete(
                        adapter.users.get(viewHolder.position).getUserfriend().getFriendID(),
						adapter.users.get(viewHolder.position).getUserfriend().getUserID(),
                        AppManager.getInstance().getSecureKey());
				// show button add
				viewHolder.addFriendButton.setVisibility(View.VISIBLE);
				viewHolder.addedFriendButton.setVisibility(View.GONE);
				viewHolder.waitButton.setVisibility(View.GONE);
				viewHolder.answerButton.setVisibility(View.GONE);

				// With the link set to null, getView takes its add-friend branch on the next bind.
				UserBasicWithFriendDTO user = adapter.users.get(viewHolder.position);
				if(user.getUserfriend() != null) {
					user.setUserfriend(null);
				}
				break;
			}
		}

	}
