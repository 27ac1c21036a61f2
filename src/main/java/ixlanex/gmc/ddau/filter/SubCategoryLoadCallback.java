/*
 * Receives fetched sub-categories, hides the loading layout and stores the whole list in
 * SubCategoryCache. It then shows this category's subset with the filter's selection.
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;

import ixlanex.gmc.bus.fetch.CategorySubListener;
import ixlanex.gmc.database.SubCategoryCache;
import ixlanex.gmc.dto.FCategorySubDTO;

final class SubCategoryLoadCallback implements CategorySubListener {
	final FilterSubCategoryActivity activity;

	SubCategoryLoadCallback(FilterSubCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(FCategorySubDTO result) {
		activity.loadingLayout.setVisibility(View.GONE);
		// A failure while caching is ignored, so the screen still shows the fetched list.
		try {
			SubCategoryCache.replaceAll(result.getList());
		} catch (Exception e) {
			
		}
		activity.listPurchase = FilterSubCategoryActivity.filterByCategory(result.getList(), activity.categoryId);
		activity.selectedSubCategories = activity.fil.getCategorySubList(activity.categoryId);
		// Hiển thị nội dung
		activity.showList(true);
	}
}
