/*
 * Requests one page of user likes for a UserListView, narrowed by typeId, subTypeId and keyword.
 * The UserLikeLoader is built once, and a new ContactUserCallback is bound before each request.
 * Paging state therefore lands in totalCount and the view.
 */
package ixlanex.gmc.ddau.loader;

import ixlanex.gmc.bus.request.UserLikeLoader;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public final class ContactUserLoader implements UserListLoader {

	UserLikeLoader loader;
	public int totalCount;
	UserListView view;
	public int typeId, subTypeId;
	/**
	 * Sent unchanged with every request; changing it affects the next load only.
	 */
	public String keyword;

	public ContactUserLoader(UserListView view, int typeId, int subTypeId, String keyword) {
		this.view = view;
		this.typeId = typeId;
		this.subTypeId = subTypeId;
		this.keyword = keyword;
	}

	@Override
	public final void load() {
		if (loader == null) {
			loader = new UserLikeLoader(view.getHostActivity());
		}
		loader.setListener(new ContactUserCallback(this));
		loader.loadUserLikes(view.getPageIndex(), view.getPageSize(), typeId, subTypeId, keyword, UserAccountHelper.getInstance(view.getHostActivity()).userId, AppManager.getInstance().getSecureKey());
	}

	@Override
	public final boolean isLoading() {
		// Busy until the first load creates the loader, then mirrors its flag.
		return loader == null ? true : loader.loading;
	}
}
