/*
 * Requests the fragment's current page of plain users for the signed-in account. It creates the
 * fetch loader on first use and binds a fresh BasicUserCallback before each request. The reply
 * then updates this loader's totalCount and the fragment.
 */
package ixlanex.gmc.ddau.loader;

import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public final class BasicUserLoader implements UserListLoader {

	ixlanex.gmc.bus.fetch.UserListLoader loader;
	public int totalCount;
	ListUserFragment fragment;

	public BasicUserLoader(ListUserFragment pFragment) {
		fragment = pFragment;
	}

	@Override
	public final void load() {
		if (loader == null) {
			loader = new ixlanex.gmc.bus.fetch.UserListLoader(fragment.getActivity());
		}
		loader.setListener(new BasicUserCallback(this));
		loader.loadUserList(fragment.getPageIndex(), fragment.getPageSize(), UserAccountHelper.getInstance(fragment.getActivity()).userId, AppManager.getInstance().getSecureKey());
	}

	@Override
	public final boolean isLoading() {
		// Reports busy until the first load creates the fetch loader; after that it reads the flag
		// the callback clears.
		return loader == null ? true : loader.loading;
	}
}
