/*
 * Requests a filtered, sorted page of users for the fragment. It reuses one UserBasicBus and binds
 * a new FilteredUserCallback per call. The page index and size are read from the fragment when
 * load runs, so the requested page follows the fragment's current state.
 */
package ixlanex.gmc.ddau.loader;

import ixlanex.gmc.bus.request.UserBasicBus;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public final class FilteredUserLoader implements UserListLoader {
	UserBasicBus loader;
	public int totalCount;
	ListUserFragment fragment;
	public int typeId;
	public int subTypeId;
	public int sortType;
	public boolean filter;

	/**
	 * filter is unboxed on assignment, so passing a null Boolean throws NullPointerException here.
	 */
	public FilteredUserLoader(ListUserFragment fragment, int typeId, int subTypeId, int sortType, Boolean filter) {
		this.fragment = fragment;
		this.typeId = typeId;
		this.subTypeId = subTypeId;
		this.sortType = sortType;
		this.filter = filter;
	}

	@Override
	public final void load() {
		if (loader == null) {
			loader = new UserBasicBus(fragment.getActivity());
		}
		loader.setListener(new FilteredUserCallback(this));
		// filter is boxed again for the request, and the user id and secure key are looked up
		// fresh on each call.
		loader.loadPage(fragment.getPageIndex(), fragment.getPageSize(), typeId, UserAccountHelper.getInstance(fragment.getActivity()).userId, subTypeId, sortType, Boolean.valueOf(filter), AppManager.getInstance().getSecureKey());
	}

	@Override
	public final boolean isLoading() {
		// True before the first load because no bus exists yet.
		return loader == null ? true : loader.loading;
	}
}
