/*
 * Item-click handler for the user list that opens the detail view of the tapped user by ID.
 */
package ixlanex.gmc.ddau;

import android.view.View;
import android.widget.AdapterView;

final class UserItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final ListUserFragment fragment;
	UserItemClickListener(ListUserFragment listuserfragment) {
		super();
		fragment = listuserfragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		// Row i indexes users while loaded is true, otherwise filteredUsers.
		if (fragment.loaded)
			fragment.openUserDetail((fragment.users
					.get(i)).getID());
		else
			fragment.openUserDetail((fragment.filteredUsers
					.get(i)).getID());
	}
}
