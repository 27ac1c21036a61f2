/*
 * Opens the profile of the tapped user, using the row position as an index into the dialog's users
 * list. The load-more footer has its own click listener.
 */
package ixlanex.gmc.popup;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.dto.UserBasicWithFriendDTO;

final class UserItemClickListener implements AdapterView.OnItemClickListener
{
	final UserListDialog dialog;
	
	UserItemClickListener(UserListDialog owner)
	{
		super();
		dialog = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserBasicWithFriendDTO selectedUser = dialog.users.get(position);

		dialog.openUserDetail(selectedUser.getID());
	}
}
