/*
 * Receives a loaded facility list and appends each facility's name to the activity's placeLayout
 * as an info row.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.fetch2.FacilityListener;
import ixlanex.gmc.dto.FFacilityDTO;

final class FacilityCallback implements FacilityListener {
    final PlaceDetailMoreInfoActivity activity;

    FacilityCallback(PlaceDetailMoreInfoActivity placedetailmoreinfoactivity) {
        super();
        activity = placedetailmoreinfoactivity;
    }

    @Override
    public final void onFacilityLoaded(FFacilityDTO ffacilitydto) {
        // Each entry gets a divider and then its row, so three facilities give divider, row three
        // times over; an empty list adds nothing.
        for (int i = 0; i < ffacilitydto.getList().size(); i++) {
            activity.addDivider(activity.placeLayout);
            activity.addInfoItem(ffacilitydto.getList().get(i).getName(), activity.placeLayout);
        }

    }
}
