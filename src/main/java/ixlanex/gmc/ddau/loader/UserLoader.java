/*
 * Requests a page of users with friend data for the fragment. It builds the UserFriendPageBus once
 * and binds a new UserLoaderCallback per call. The reply then updates the fragment and totalCount.
 */
package ixlanex.gmc.ddau.loader;

import ixlanex.gmc.bus.request.UserFriendPageBus;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public final class UserLoader implements UserListLoader {

	UserFriendPageBus loader;
	/**
	 * Package-private, written only by UserLoaderCallback when page 0 arrives.
	 */
	int totalCount;
	ListUserFragment fragment;

	public UserLoader(ListUserFragment pFragment) {
		fragment = pFragment;
	}

	@Override
	public final void load() {
		if (loader == null) {
			loader = new UserFriendPageBus(fragment.getActivity());
		}
		loader.setListener(new UserLoaderCallback(this));
		loader.loadPage(fragment.getPageIndex(), fragment.getPageSize(), UserAccountHelper.getInstance(fragment.getActivity()).userId, AppManager.getInstance().getSecureKey());
	}

	@Override
	public final boolean isLoading() {
		// True until the first load creates the bus.
		return loader == null ? true : loader.loading;
	}
}
