package ixlanex.gmc.ddaunewfeed;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;

/**
 * Opens the profile of the clicked row's avatar object. The row is found through the
 * ListItemHolder tag on the clicked view.
 */
final class JointClickListener implements  View.OnClickListener  {

    /**
     * giu pool de lay du lieu khi click
     * @param pool
     */
    JointClickListener(JointViewPool pool){
        this.owner = pool;
    }

    final JointViewPool owner;


    /**
     * mo UserDetailActivity cho user cua avatar trong item, tru khi feedSource tu xu ly id nay
     * @param view
     */
    @Override
    public final void onClick(View view) {
        ListItemHolder listHolder = (ListItemHolder) view.getTag();
        // This position is the one last written to the holder, so it follows view reuse.
        final NewFeedDTO item = owner.feedSource.getFeedItems().get(listHolder.position);
        final DTO_Newfeed_Extra_Info extraInfo = owner.gson.fromJson(item.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);

        int objectId = extraInfo.getAvatarObjectInfo().getObjectID();
        // If feedSource's isUserDetailPosition accepts this id, the click does nothing.
        if (owner.feedSource.isUserDetailPosition(objectId)) return;
        else {
            final Intent intent = new Intent(owner.activity, UserDetailActivity.class);
            intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, objectId);
            owner.activity.startActivity(intent);
        }
    }
}
