/*
 * Adapts ProvinceListener callbacks to AddReviewActivity. Clearing switches the activity to mode
 * 2. A selected or updated province is handed, with its type string, to the activity's static
 * helpers that show search results or update the search header. A refresh starts voice search
 * through another static helper.
 */
package ixlanex.gmc.ddau.more;

import ixlanex.gmc.ddau.home.ProvinceListener;
import ixlanex.gmc.dto.Distric_ProvinceDTO;

final class AddReviewLocationListener implements ProvinceListener {

    /**
     * The activity instance.
     */
    final AddReviewActivity activity;


    /**
     * Creates an instance of AddReviewLocationListener.
     *
     * @param activity The activity instance.
     */
    AddReviewLocationListener(AddReviewActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClear() {
        activity.setMode(2);
    }

    @Override
    public final void onProvinceSelected(String type, Distric_ProvinceDTO province) {
        AddReviewActivity.showSearchResult(activity, type, province);
    }

    @Override
    public final void onRefresh() {
        AddReviewActivity.startVoiceSearch(activity);
    }

    @Override
    public final void onProvinceUpdated(String type, Distric_ProvinceDTO province) {
        AddReviewActivity.updateSearchHeader(activity, type, province);
    }

}
