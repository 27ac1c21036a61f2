package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;

/**
 * Opens place detail for the main object named in the clicked row's extra info, which getExtraInfo
 * parses from the feed item found through the view's holder tag.
 */
final class SharePlaceMainClickListener implements View.OnClickListener {
    final SharePlaceListAdapter adapter;

    /**
     * @param a SharePlaceListAdapter
     */
    SharePlaceMainClickListener(SharePlaceListAdapter a) {
        adapter = a;
    }

    @Override
    public final void onClick(View v) {
        DTO_Newfeed_Extra_Info ex = adapter.getExtraInfo(v);
        // If parsing yields null or there is no main object, nothing opens.
        if (ex == null)
            return;

        if (ex.getMainObjectInfo() != null)
            adapter.openPlaceDetail(ex.getMainObjectInfo().getObjectID());
    }
}
