/*
 * Merges a refreshed list after a wifi is added. Once the adapter has entries, it switches from
 * the no-data view back to the list, then redraws the list.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import android.view.View;

import ixlanex.gmc.bus.request.ShareInfoListener;
import ixlanex.gmc.dto.FUserShareInfoCustomDTO;

final class WifiListRefreshListener implements ShareInfoListener{
	final PlaceDetailWifiActivity activity;

	WifiListRefreshListener(PlaceDetailWifiActivity placedetailwifiactivity) {
        activity = placedetailwifiactivity;
    }

	@Override
	public void onShareInfoLoaded(FUserShareInfoCustomDTO result) {
		activity.mergeWifiItems(result);
		// isShown is true only when the no-data view and all its parents are visible.
		if(activity.wifiAdapter.getCount() > 0 
				&& activity.noDataView.isShown()) {
			activity.noDataView.setVisibility(View.GONE);
			activity.wifiListContainer.setVisibility(View.VISIBLE);
		}
		
		activity.wifiAdapter.notifyDataSetChanged();
	}

}
