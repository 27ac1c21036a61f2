/*
 * Handles a fetched product-kind list: it hides the loading view, tries to store the list with
 * ProductKindDao, keeps it as allProductKinds, reloads the filter's chosen kinds and redraws
 * through showList(true).
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;

import ixlanex.gmc.bus.fetch.ProductKindListener;
import ixlanex.gmc.database.ProductKindDao;
import ixlanex.gmc.dto.FProductKindDTO;

final class ProductKindLoadListener implements ProductKindListener {

	ProductKindLoadListener(FilterProductKindActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResult(FProductKindDTO response) {
		this.activity.loadingLayout.setVisibility(View.GONE);
		// An exception from storing is caught and dropped, so the fetched list is still assigned
		// and shown.
		try {
			ProductKindDao.replaceAll(response.getList());
		} catch (Exception e) {
		}
		this.activity.allProductKinds = response.getList();
		this.activity.selectedProductKinds = this.activity.filter.getProductKindList();
		this.activity.showList(true);
	}

	final FilterProductKindActivity activity;

}
