/*
 * Applies one page of the relationship user list to the fragment. Page 0 records the total and
 * replaces the users. Later pages are appended with an adapter refresh.
 */
package ixlanex.gmc.ddau.loader;

import java.util.List;

import ixlanex.gmc.bus.request.UserRelationshipListener;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;

final class FriendUserCallback implements UserRelationshipListener {
	final FriendUserLoader owner;

	FriendUserCallback(FriendUserLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onUserRelationship(FUserBasicDTO page) {
		if (owner.fragment.getPageIndex() == 0) {
			owner.totalCount = page.getCountAllResult();
			owner.fragment.setUsers(page.getLstItem());
			// A first page shorter than the page size, or one already holding the full total,
			// removes the footer.
			if (owner.fragment.getUsers().size() < owner.fragment.getPageSize() || page.getLstItem().size() >= owner.totalCount) {
				owner.fragment.removeFooter();
			}
		} else {
			List<UserBasicWithFriendDTO> users = page.getLstItem();
			if (users != null && users.size() > 0) {
				owner.fragment.getUsers().addAll(users);
				owner.fragment.userAdapter.notifyDataSetChanged();
				// Later pages stop on their own size, not the total: with page size 20, a page of
				// 13 drops the footer even if totalCount is larger.
				if (users.size() < owner.fragment.getPageSize()) {
					owner.fragment.removeFooter();
				}
			} else {
				owner.fragment.removeFooter();
			}
		}
		owner.loader.loading = false;
	}
}
