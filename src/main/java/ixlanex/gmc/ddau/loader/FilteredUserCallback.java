/*
 * Applies one page of the filtered user list to the fragment. Page 0 saves the response's total
 * and replaces the users. Later pages are appended with an adapter refresh. The footer goes once
 * the list is short or complete.
 */
package ixlanex.gmc.ddau.loader;

import java.util.List;

import ixlanex.gmc.bus.request.UserBasicListener;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;

final class FilteredUserCallback implements UserBasicListener {
	final FilteredUserLoader owner;

	FilteredUserCallback(FilteredUserLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onUserBasic(FUserBasicDTO page) {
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
				// Stops on the running total: with totalCount 45 and page size 20, the third page
				// of 5 brings the list to 45 and drops the footer.
				if (owner.fragment.getUsers().size() >= owner.totalCount) {
					owner.fragment.removeFooter();
				}
			} else {
				owner.fragment.removeFooter();
			}
		}
		// Cleared last so a new load can follow any outcome.
		owner.loader.loading = false;
	}
}
