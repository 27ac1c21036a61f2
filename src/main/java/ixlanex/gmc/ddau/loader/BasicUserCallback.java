/*
 * Applies one page of the plain user list to the fragment. The first page replaces the fragment's
 * users. A later page is appended and the adapter refreshed. The footer is removed once no further
 * page is expected.
 */
package ixlanex.gmc.ddau.loader;

import java.util.List;

import ixlanex.gmc.bus.fetch.UserBasicCallback;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;

final class BasicUserCallback implements UserBasicCallback {
	final BasicUserLoader owner;

	BasicUserCallback(BasicUserLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoaded(FUserBasicDTO page) {
		if (owner.fragment.getPageIndex() == 0) {
			// a fixed total is used here instead of the count from the response
			owner.totalCount = 1000;
			owner.fragment.setUsers(page.getLstItem());
			// With totalCount fixed at 1000, the second test only matters if one page holds 1000
			// items; e.g. 12 users with page size 20 already removes the footer.
			if (owner.fragment.getUsers().size() < owner.fragment.getPageSize() || page.getLstItem().size() >= owner.totalCount) {
				owner.fragment.removeFooter();
			}
		} else {
			List<UserBasicWithFriendDTO> users = page.getLstItem();
			if (users != null && users.size() > 0) {
				owner.fragment.getUsers().addAll(users);
				owner.fragment.userAdapter.notifyDataSetChanged();
				if (users.size() < owner.fragment.getPageSize()) {
					owner.fragment.removeFooter();
				}
			} else {
				owner.fragment.removeFooter();
			}
		}
		// Cleared after every branch, so isLoading turns false even when a page is empty.
		owner.loader.loading = false;
	}
}
