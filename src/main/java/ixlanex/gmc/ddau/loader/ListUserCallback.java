/*
 * Applies the user info response to the fragment. Page 0 saves the total and replaces the users;
 * later pages append with an adapter refresh.
 */
package ixlanex.gmc.ddau.loader;

import java.util.List;

import ixlanex.gmc.bus.request.UserInfoListener;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;

final class ListUserCallback implements UserInfoListener {
	final ListUserLoader owner;

	ListUserCallback(ListUserLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onUserInfoLoaded(FUserBasicDTO page) {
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
				// A later page shorter than the page size ends paging; e.g. 7 users with page size
				// 20 removes the footer.
				if (users.size() < owner.fragment.getPageSize()) {
					owner.fragment.removeFooter();
				}
			} else {
				owner.fragment.removeFooter();
			}
		}
		// Cleared on every path so isLoading reports idle afterwards.
		owner.loader.loading = false;
	}
}
