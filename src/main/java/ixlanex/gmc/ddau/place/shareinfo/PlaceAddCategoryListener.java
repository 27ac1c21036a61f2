package ixlanex.gmc.ddau.place.shareinfo;

import ixlanex.gmc.bus.fetch.CategoryCallback;
import ixlanex.gmc.dto.FCategoryDTO;

/**
 * Stores the loaded categories on the activity. In postType 2, fillPlaceDetail runs only from here, so
 * it always comes after the list is set.
 */
final class PlaceAddCategoryListener implements CategoryCallback {
    final PlaceAddActivity activity;

    PlaceAddCategoryListener(PlaceAddActivity placeaddactivity) {
        activity = placeaddactivity;
    }

    @Override
    public final void onLoaded(FCategoryDTO categories) {
        activity.categories = categories.getList();
        if (activity.postType == 2) {
            activity.fillPlaceDetail();
        }
    }
}
