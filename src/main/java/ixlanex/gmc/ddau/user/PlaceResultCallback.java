/*
 * Applies a page of places to UserListFollowActivity: page 0 replaces the list, total and adapter,
 * later pages append, and the load-more footer is shown or hidden from the counts. It also ends
 * the pull-to-refresh state, swaps the spinner for the list, and clears loadingPlaceBasic so
 * FollowMoreClickListener can ask for another page.
 */
package ixlanex.gmc.ddau.user;

import android.util.Log;
import android.view.View;

import java.util.List;

import ixlanex.gmc.adapter2.NumberedPlaceListAdapter;
import ixlanex.gmc.bus.fetch.PlaceBasicCallback;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;

final class PlaceResultCallback implements PlaceBasicCallback {
    final UserListFollowActivity activity;
    PlaceResultCallback(UserListFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaceBasicLoaded(FPlaceBasicDTO fplacedto) {

        try {
            activity.placeList.onRefreshComplete();
            activity.placeLoading.setVisibility(View.GONE);
            activity.placeList.setVisibility(View.VISIBLE);

            if (activity.placeOffset == 0) {
                activity.placeTotalCount = fplacedto.getCountAllResult();
                activity.places = fplacedto.getLstItem();
                activity.placeAdapter = new NumberedPlaceListAdapter(activity,
                        activity.places, 0);
                activity.placeList.setAdapter(activity.placeAdapter);

                // Footer shows while fewer places are held than the total, e.g. 10 of 25.
                if (activity.places != null && (activity.places.size() < activity.placeTotalCount))
                    activity.showPlaceFooter();
                else
                    activity.hidePlaceFooter();
            } else {
                List<PlaceBasicDTO> lstPlace = fplacedto.getLstItem();
                if (lstPlace != null) {
                    activity.places.addAll(lstPlace);
                    activity.placeAdapter.notifyDataSetChanged();
                    // Footer goes once everything is held or a page comes back short, e.g. 5 rows
                    // with placePageSize 10.
                    if (activity.places.size() >= activity.placeTotalCount
                            || lstPlace.size() < activity.placePageSize)
                        activity.hidePlaceFooter();
                } else
                    activity.hidePlaceFooter();
            }
            activity.placeLoader.loadingPlaceBasic = false;
        } catch (Exception ex) {
            Log.e("PlaceResultCallback", "Failed to apply place page", ex);
            // Cleared on failure too, so a bad page does not block later requests.
            activity.placeLoader.loadingPlaceBasic = false;

        }
    }
}
