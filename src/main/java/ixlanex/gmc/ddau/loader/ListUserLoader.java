/*
 * Requests the user info list for the signed-in account. It builds the UserInfoLoader once and
 * binds a new ListUserCallback per call. The reply then fills the fragment and totalCount.
 */
package ixlanex.gmc.ddau.loader;

import ixlanex.gmc.bus.request.UserInfoLoader;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public final class ListUserLoader implements UserListLoader {

	UserInfoLoader loader;
	public int totalCount;
	ListUserFragment fragment;

	public ListUserLoader(ListUserFragment pFragment) {
		fragment = pFragment;
	}

	@Override
	public final void load() {
		if (loader == null) {
			loader = new UserInfoLoader(fragment.getActivity());
		}
		loader.setListener(new ListUserCallback(this));
		// Only the user id and secure key are sent, with no page index or size, though the
		// callback still branches on the fragment's page index.
		loader.loadUserInfo(UserAccountHelper.getInstance(fragment.getActivity()).userId, AppManager.getInstance().getSecureKey());
	}

	@Override
	public final boolean isLoading() {
		return loader == null ? true : loader.loading;
	}
}
