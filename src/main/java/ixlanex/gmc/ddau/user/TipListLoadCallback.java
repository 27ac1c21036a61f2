/*
 * Merges one page of a user's tips from the tip request into the state TipListTipOfUserActivity
 * shares with its fragment: tips, tipCount and the displayed list. Page 0 replaces the list and
 * hides the loading view, while later pages append. tipCount starts as the server total and drops
 * to the loaded count once a page comes back short. The fragment's loading indicator is hidden
 * when everything is loaded.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import java.util.ArrayList;

import ixlanex.gmc.bus.request.TipListener;
import ixlanex.gmc.dto.place.FTipDTO;

final class TipListLoadCallback implements TipListener {
	final TipListTipOfUserActivity activity;

	TipListLoadCallback(TipListTipOfUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTipLoaded(FTipDTO groupObj) {
		try {
			// Cleared first, so TipListLoadMoreListener may ask for the next page even if a later
			// step throws.
			activity.tipListRequest.loading = false;
			if (activity.page == 0) {
				activity.loadingView.setVisibility(View.GONE);
				activity.tips = groupObj.getLstItem();
				if (activity.tips == null) {
					activity.tips = new ArrayList<>();
				}
				activity.tipFragment.setTips(activity.tips);
				if (groupObj.getLstItem() == null) {
					activity.tipFragment.removeResultFooter();
				}
				activity.tipCount = groupObj.getCountAllResult();
				// Example: pageSize 10 and a server total of 30, but only 7 tips returned.
				// tipCount becomes 7, the count reads 7 of 7 and loading is hidden, which also
				// stops further load-more requests.
				if (activity.tips.size() < activity.pageSize) {
					activity.tipCount = activity.tips.size();
				}
				activity.tipFragment.showResultCount(activity.tips.size(), activity.tipCount);
				if (activity.tips.size() == activity.tipCount) {
					activity.tipFragment.hideLoading();
				}
			} else if (groupObj.getLstItem() == null) {
				activity.tipCount = activity.tips.size();
				activity.tipFragment.showResultCount(activity.tips.size(), activity.tipCount);
				activity.tipFragment.hideLoading();
			} else {
				activity.tips.addAll(groupObj.getLstItem());
				activity.tipFragment.refreshTips(groupObj.getLstItem());
				if (groupObj.getLstItem().size() < activity.pageSize) {
					activity.tipCount = activity.tips.size();
				}
				activity.tipFragment.showResultCount(activity.tips.size(), activity.tipCount);
				if (activity.tips.size() >= activity.tipCount) {
					activity.tipFragment.hideLoading();
				}
			}
		} catch (Exception e) {
		}
	}
}
