/*
 * Applies one page of the paged friend list to the fragment. The first page saves the total and
 * replaces the users. Later pages are appended with an adapter refresh, and the footer is removed
 * once the list is short, complete or a page comes back empty.
 */
package ixlanex.gmc.ddau.loader;

import java.util.List;

import ixlanex.gmc.bus.fetch2.UserListListener;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;

final class FriendsPagedCallback implements UserListListener {

	final FriendsPagedLoader owner;

	FriendsPagedCallback(FriendsPagedLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onUserObjects(FUserBasicDTO page) {
		if (owner.fragment.getPageIndex() == 0) {
			owner.totalCount = page.getCountAllResult();
			owner.fragment.setUsers(page.getLstItem());
			if (owner.fragment.getUsers().size() < owner.fragment.getPageSize() || page.getLstItem().size() >= owner.totalCount) {
				owner.fragment.removeFooter();
			}
		} else {
			List<UserBasicWithFriendDTO> users = page.getLstItem();
			if (users != null && users.size() > 0) {
				owner.fragment.getUsers().addAll(users);
				owner.fragment.userAdapter.notifyDataSetChanged();
				// Paging ends when the accumulated list reaches the total, e.g. 40 users against
				// totalCount 40.
				if (owner.fragment.getUsers().size() >= owner.totalCount) {
					owner.fragment.removeFooter();
				}
			} else {
				owner.fragment.removeFooter();
			}
		}
		owner.loader.loading = false;
	}
}
