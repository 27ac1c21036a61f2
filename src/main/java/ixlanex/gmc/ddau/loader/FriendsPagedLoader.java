/*
 * Requests a page of friends of the given type for the fragment. It builds the UserListBus once
 * and binds a new FriendsPagedCallback each call. The reply then fills the fragment and
 * totalCount.
 */
package ixlanex.gmc.ddau.loader;

import ixlanex.gmc.bus.fetch2.UserListBus;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public final class FriendsPagedLoader implements UserListLoader {

	UserListBus loader;
	public int totalCount;
	ListUserFragment fragment;
	public int typeId;
	/**
	 * Fixed at 1 by the constructor and sent with each request next to the fragment's page index.
	 */
	public int page;

	public FriendsPagedLoader(ListUserFragment fragment, int typeId) {
		this.fragment = fragment;
		this.typeId = typeId;
		this.page = 1;
	}

	@Override
	public final void load() {
		if (loader == null) {
			loader = new UserListBus(fragment.getActivity());
		}
		loader.setListener(new FriendsPagedCallback(this));
		// Arguments run type, page, user id, then page index and size, unlike the other loaders
		// here.
		loader.loadUserObjects(typeId, page, UserAccountHelper.getInstance(fragment.getActivity()).userId, fragment.getPageIndex(), fragment.getPageSize(), AppManager.getInstance().getSecureKey());
	}

	@Override
	public final boolean isLoading() {
		return loader == null ? true : loader.loading;
	}
}
