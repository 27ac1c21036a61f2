/*
 * Requests one page of friends for a UserListView, narrowed by typeId and subTypeId. It reuses one
 * FriendLoader across calls and binds a new ContactListCallback each time. The reply then updates
 * totalCount and the view.
 */
package ixlanex.gmc.ddau.loader;

import ixlanex.gmc.bus.request.FriendLoader;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public final class ContactListLoader implements UserListLoader {

	FriendLoader loader;
	public int totalCount;
	UserListView view;
	public int typeId, subTypeId;

	public ContactListLoader(UserListView view, int typeId, int subTypeId) {
		this.view = view;
		this.typeId = typeId;
		this.subTypeId = subTypeId;
	}

	@Override
	public final void load() {
		if (loader == null) {
			loader = new FriendLoader(view.getHostActivity());
		}
		loader.setListener(new ContactListCallback(this));
		// The page requested is whatever index and size the view reports at the moment load runs.
		loader.loadFriends(view.getPageIndex(), view.getPageSize(), typeId, subTypeId, UserAccountHelper.getInstance(view.getHostActivity()).userId, AppManager.getInstance().getSecureKey());
	}

	@Override
	public final boolean isLoading() {
		// True before the first load, since no loader exists yet.
		return loader == null ? true : loader.loading;
	}
}
