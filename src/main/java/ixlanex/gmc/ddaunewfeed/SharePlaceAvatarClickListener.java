package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;

/**
 * Opens the profile of the avatar object named in the clicked row's extra info. getExtraInfo finds
 * the row through the view's holder tag and parses that feed item's JSON.
 */
final class SharePlaceAvatarClickListener implements View.OnClickListener {
    final SharePlaceListAdapter adapter;

    /**
     * @param a SharePlaceListAdapter
     */
    SharePlaceAvatarClickListener(SharePlaceListAdapter a) {
        adapter = a;
    }

    @Override
    public final void onClick(View v) {
        DTO_Newfeed_Extra_Info ex = adapter.getExtraInfo(v);
        // A null parse result or missing avatar info ends the click without opening anything.
        if (ex == null)
            return;

        if (ex.getAvatarObjectInfo() != null)
            adapter.openUserDetail(ex.getAvatarObjectInfo().getObjectID());
    }
}
