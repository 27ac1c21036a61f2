/*
 * Fills the wifi list from the first page or appends later pages, then lets updateLoadMoreButton
 * decide whether to show the load-more button.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import android.view.View;

import ixlanex.gmc.adapter2.WifiListAdapter;
import ixlanex.gmc.bus.request.ShareInfoListener;
import ixlanex.gmc.dto.FUserShareInfoCustomDTO;

final class WifiListLoadListener implements ShareInfoListener{
	final PlaceDetailWifiActivity activity;

	WifiListLoadListener(PlaceDetailWifiActivity placedetailwifiactivity) {
        activity = placedetailwifiactivity;
    }

	@Override
	public void onShareInfoLoaded(FUserShareInfoCustomDTO result) {
		if(activity.pageIndex == 0) {
			// An empty first page still sets an empty adapter, so a later refresh can merge into
			// it; only a null result returns without creating one.
			if(result == null || result.getItems().size() == 0) {
				activity.wifiListContainer.setVisibility(View.GONE);
				activity.noDataView.setVisibility(View.VISIBLE);
				if(result == null) {
					return;
				}
			}
			
			activity.wifiItems = result.getItems();
			activity.wifiAdapter = new WifiListAdapter(activity.wifiItems, activity);
			activity.wifiListView.setAdapter(activity.wifiAdapter);
		}
		else {
			// Later pages expect wifiItems and the adapter to have been set by the first page.
			if(result.getItems().size() > 0) {
				activity.wifiItems.addAll(result.getItems());
				activity.wifiAdapter.notifyDataSetChanged();
			}
		}
		
		activity.updateLoadMoreButton();
	}
}
