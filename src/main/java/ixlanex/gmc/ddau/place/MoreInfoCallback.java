/*
 * When the full place info loads, opens PlaceDetailMoreInfoActivity with the result and the ID of
 * the place captured at construction.
 */
package ixlanex.gmc.ddau.place;

import android.content.Intent;

import ixlanex.gmc.bus.fetch2.PlaceFullInfoListener;
import ixlanex.gmc.dto.FPlaceFullMoreInfoDTO;
import ixlanex.gmc.dto.PlaceDTO;

final class MoreInfoCallback implements PlaceFullInfoListener {
	final PlaceDetailActivity activity;
	private final PlaceDTO place;
	
	MoreInfoCallback(PlaceDetailActivity activity, final PlaceDTO place) {
		this.activity = activity;
		this.place = place;
	}

	@Override
	public final void onPlaceFullInfoLoaded(FPlaceFullMoreInfoDTO result) {
		Intent detailMoreInfo = new Intent(activity,
				PlaceDetailMoreInfoActivity.class);
		detailMoreInfo.putExtra("EXTRA_PLACE_MORE_INFO",
				result);
		// The ID comes from the constructor's place, not activity.place, so it stays with the
		// place the request was made for even if the activity's place changes meanwhile.
		detailMoreInfo.putExtra("ResID",
				place.getID());
		activity.startActivity(detailMoreInfo);
	}

}
