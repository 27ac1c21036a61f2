/*
 * Applies a page of users with friend data to the fragment. The users come from
 * getListUserBasicDTO rather than getLstItem. Page 0 replaces the list and sets the total. Later
 * pages append with an adapter refresh, and the footer is removed once paging should stop.
 */
package ixlanex.gmc.ddau.loader;

import java.util.List;

import ixlanex.gmc.bus.request.UserWithFriendListener;
import ixlanex.gmc.dto.FUserBasicWithFriendDTOWithUserID;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;

final class UserLoaderCallback implements UserWithFriendListener {

	final UserLoader owner;

	UserLoaderCallback(UserLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoaded(FUserBasicWithFriendDTOWithUserID friends) {
		if (owner.fragment.getPageIndex() == 0) {
			owner.totalCount = friends.getCountAllResult();
			List<UserBasicWithFriendDTO> fs = friends.getListUserBasicDTO();
			owner.fragment.setUsers(fs);
			if (fs.size() < owner.fragment.getPageSize()) {
				// A short first page caps the total at its own size: 7 users with page size 20
				// sets totalCount to 7.
				owner.totalCount = fs.size();
			}
			// The completeness test reads getLstItem, a separate list from the one stored above.
			if (owner.fragment.getUsers().size() < owner.fragment.getPageSize() || friends.getLstItem().size() >= owner.totalCount) {
				owner.fragment.removeFooter();
			}
		} else {
			List<UserBasicWithFriendDTO> post = friends.getListUserBasicDTO();
			if (post != null && post.size() > 0) {
				owner.fragment.getUsers().addAll(post);
				owner.fragment.userAdapter.notifyDataSetChanged();
				// Later pages stop on their own size: a page of fewer than the page size ends
				// paging.
				if (post.size() < owner.fragment.getPageSize()) {
					owner.fragment.removeFooter();
				}
			} else {
				owner.fragment.removeFooter();
			}
		}
		owner.loader.loading = false;
	}
}
