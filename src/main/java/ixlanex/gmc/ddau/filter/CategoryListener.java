/*
 * Once a category fetch completes, wraps the response's list in a new CategoryAdapter and attaches
 * it to the FilterActivity's category list, replacing whatever adapter that list held before.
 */
package ixlanex.gmc.ddau.filter;

import ixlanex.gmc.adapter.CategoryAdapter;
import ixlanex.gmc.bus.fetch.CategoryCallback;
import ixlanex.gmc.dto.FCategoryDTO;

final class CategoryListener implements CategoryCallback {

	CategoryListener(FilterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onLoaded(FCategoryDTO response) {
		this.activity.categoryAdapter = new CategoryAdapter(response.getList(), this.activity);
		this.activity.categoryList.setAdapter(this.activity.categoryAdapter);
	}

	final FilterActivity activity;

}
