/*
 * Handles a fetched purpose list: it hides the loading view, tries to store the list with
 * PurposeDao, keeps it as listPurchase, reloads the chosen purposes from the activity's filter and
 * redraws through showList(true).
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;

import ixlanex.gmc.bus.fetch.PurposeListener;
import ixlanex.gmc.database.PurposeDao;
import ixlanex.gmc.dto.FPurposeDTO;

final class PurposeLoadListener implements PurposeListener {

	PurposeLoadListener(FilterPurposeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResult(FPurposeDTO response) {
		this.activity.loadingLayout.setVisibility(View.GONE);
		// An exception from storing is caught and dropped, so the fetched list is still assigned
		// and shown.
		try {
			PurposeDao.replaceAll(response.getList());
		} catch (Exception e) {
		}
		this.activity.listPurchase = response.getList();
		this.activity.selectedPurposes = this.activity.fil.getPurposeList();
		this.activity.showList(true);
	}

	final FilterPurposeActivity activity;

}
