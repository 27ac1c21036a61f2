/*
 * Requests one page of related users for the fragment, with a keyword and filter flag. It builds
 * the UserRelationshipBus once and binds a new FriendUserCallback per call. The reply fills the
 * fragment and totalCount.
 */
package ixlanex.gmc.ddau.loader;

import ixlanex.gmc.bus.request.UserRelationshipBus;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public final class FriendUserLoader implements UserListLoader {

	/**
	 * A size separate from the fragment's page size; both are sent with each request.
	 */
	public int pageSize;
	public boolean filter;
	/**
	 * Starts at 1 and is not changed by any shown code; it is sent alongside the fragment's page
	 * index.
	 */
	public int page;
	public String keyword;

	ListUserFragment fragment;
	UserRelationshipBus loader;
	public int totalCount;

	/**
	 * filter is unboxed on assignment, so a null Boolean throws NullPointerException.
	 */
	public FriendUserLoader(ListUserFragment fragment, int pageSize, Boolean filter, String keyword) {
		this.fragment = fragment;
		this.pageSize = pageSize;
		this.filter = filter;
		this.page = 1;
		this.keyword = keyword;
	}

	@Override
	public final void load() {
		if (loader == null) {
			loader = new UserRelationshipBus(fragment.getActivity());
		}
		loader.setListener(new FriendUserCallback(this));
		loader.loadPage(fragment.getPageIndex(), fragment.getPageSize(), pageSize, Boolean.valueOf(filter), page, keyword, UserAccountHelper.getInstance(fragment.getActivity()).userId, AppManager.getInstance().getSecureKey());
	}

	@Override
	public final boolean isLoading() {
		// Busy until the first load creates the bus.
		return loader == null ? true : loader.loading;
	}
}
