/*
 * When the product groups load, opens PlaceDetailMenuActivity with the result under
 * EXTRA_DETAIL_MENU_INFO and the place name under ResName.
 */
package ixlanex.gmc.ddau.place;

import android.content.Intent;

import ixlanex.gmc.bus.fetch2.ProductGroupListener;
import ixlanex.gmc.dto.FProductGroupDTO;

final class MenuCallback implements ProductGroupListener {
	final PlaceDetailActivity activity;
	MenuCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProductGroupLoaded(FProductGroupDTO result) {
		Intent placeMenuDetail = new Intent(activity,
				PlaceDetailMenuActivity.class);
		placeMenuDetail.putExtra("EXTRA_DETAIL_MENU_INFO",
				result);
		// activity.place must be set by the time this fires, or getName throws.
		placeMenuDetail.putExtra("ResName",
				activity.place.getName());
		activity.startActivity(placeMenuDetail);
	}
}
