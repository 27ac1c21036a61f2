/*
 * Applies a bookmark result to PlaceDetailActivity: on success the place's bookmark count rises by
 * one, its flag is set, the fragment's button is refreshed and a message names the place.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class PlaceBookmarkCallback implements ixlanex.gmc.bus.bookmark.DoResultListener {
    final PlaceDetailActivity activity;

    PlaceBookmarkCallback(PlaceDetailActivity placedetailactivity) {
        super();
        activity = placedetailactivity;
    }

    @Override
    public final void onResult(DoResultDTO doresultdto) {
    	if(doresultdto.getResult() == true)
    	{
	        activity.place.setBookmarkTotal(activity.place.getBookmarkTotal() + 1);
	        activity.place.setIsBookmark(true);
	        activity.placeDetailFragment.updateBookmarkButton();
	        ixlanex.gmc.util.DialogHelper.showFragmentDialog(activity, (new StringBuilder(String.valueOf(activity.getResources().getString(R.string.str_bookmarked)))).append(" ").append(activity.place.getName()).toString(), 2000);
    	}
        // Runs on both outcomes, so the group picker closes even when bookmarking failed.
        activity.hideSelectBookmarkGroup();
    }
}
