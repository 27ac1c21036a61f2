/*
 * Applies a friend list response to a UserListView. Page 0 stores the response's total and
 * replaces the users; later pages are appended. onPageLoaded tells the view that no further page
 * is expected, and a null first-page list calls onPageEmpty instead.
 */
package ixlanex.gmc.ddau.loader;

import java.util.List;

import ixlanex.gmc.bus.request.FriendListener;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;

final class ContactListCallback implements FriendListener {

	final ContactListLoader owner;

	ContactListCallback(ContactListLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onFriendLoaded(FUserBasicDTO page) {
		if (owner.view.getPageIndex() == 0) {
			owner.totalCount = page.getCountAllResult();
			if (page.getLstItem() != null) {
				owner.view.setUsers(page.getLstItem());
				if (owner.view.getUsers().size() < owner.view.getPageSize() || page.getLstItem().size() >= owner.totalCount) {
					owner.view.onPageLoaded();
				}
			} else {
				owner.view.onPageEmpty();
			}
		} else {
			List<UserBasicWithFriendDTO> post = page.getLstItem();
			if (post != null && post.size() > 0) {
				owner.view.appendUsers(post);
				// Paging stops on the running size: with totalCount 45, pages of 20, 20 and 5
				// reach 45 and call onPageLoaded.
				if (owner.view.getUsers().size() >= owner.totalCount) {
					owner.view.onPageLoaded();
				}
			} else {
				owner.view.onPageLoaded();
			}
		}
		owner.loader.loading = false;
	}
}
