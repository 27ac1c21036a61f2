/*
 * Handles a tap on a row's add-friend button. It sends a friend request for that row's user and
 * puts the row in the waiting state at once, without waiting for the reply. If the user has no
 * friend link yet, it attaches a new unaccepted link of relationship type 1, so later redraws
 * still show the wait button.
 */
package ixlanex.gmc.adapter;

import android.view.View;

import ixlanex.gmc.bus.request.FriendRequest;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;
import ixlanex.gmc.dto.UserFriendDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class AddFriendClickListener implements View.OnClickListener {

	final UserFriendAdapter adapter;

    AddFriendClickListener(UserFriendAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
	public void onClick(View v) {
		// The tag is the row's view holder, set by the adapter in getView, and holder.position
		// picks the user.
		UserFriendViewHolder holder = (UserFriendViewHolder) v
				.getTag();
		FriendRequest friendRequest = new FriendRequest(
				adapter.activity);
		// The reply only changes anything when it reports a ban; see BannedResultCallback.
		friendRequest.setListener(new BannedResultCallback(adapter));
		friendRequest.requestFriend(adapter.users.get(holder.position).getID(),
				UserAccountHelper.getInstance(adapter.activity).userId,
                AppManager.getInstance().getSecureKey());
		// show button wait
		holder.addFriendButton.setVisibility(View.GONE);
		holder.addedFriendButton.setVisibility(View.GONE);
		holder.waitButton.setVisibility(View.VISIBLE);
		holder.answerButton.setVisibility(View.GONE);
		// logic update
		UserBasicWithFriendDTO user = adapter.users.get(holder.position);
		// An existing link is left untouched, so its IDs and accept flag are kept.
		if(user.getUserfriend() == null) {
            UserFriendDTO userFriend = new UserFriendDTO();
            userFriend.setUserID(UserAccountHelper.getInstance(adapter.activity).userId);
            userFriend.setFriendID(user.getID());
            userFriend.setRelationshipTypeID(1);
            userFriend.setIsAccept(false);
            user.setUserfriend(userFriend);
		}
	}

}
