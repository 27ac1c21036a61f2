/*
 * Receives the server result of a spam toggle sent by SpamConfirmCallback. A result with banned
 * minutes shows the server message and resets the user account. A successful result flips the spam
 * flag of the last photo in the feed item's stored extra JSON, so the local copy matches what was
 * sent.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.view.View;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

// Handles the result of sending the spam flag
final class SpamResultCallback implements LikeListener {

    /**
     * THE_PARENT
     */
    final NewFeedAdapter adapter;

    /**
     * ITEM_VIEW
     */
    private final View itemView;

    /**
     * CONSTRUCTOR: Spam result callback
     */
    SpamResultCallback(NewFeedAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    /**
     * CALLBACK: When result selected
     */
    @Override
    public void onResult(DoResultDTO result) {

        // The ban is checked first, so a banned result never updates the stored flag, even when
        // getResult is true.
        if (result.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(adapter.activity, adapter.activity.getResources().getString(R.string.str_warning), result.getMessage());
            UserAccountHelper.getInstance(adapter.activity).reset();
            UserAccountHelper.getInstance(adapter.activity);
            Activity activity = adapter.activity;

        } else if (result.getResult()) {
            // Any failure here, such as a missing feed item or an empty object list, leaves the
            // stored JSON unchanged.
            try {
                /***** CALCULATE_ITEM_POSITION *****/
                ViewHolder holder = (ViewHolder) itemView.getTag();

                /***** GET_FEED_EXTRA_DATA *****/
                NewFeedDTO feedItem = adapter.blockChecker.getFeedItems().get(holder.position);
                String json = feedItem.getExtraMobileInfo();
                final DTO_Newfeed_Extra_Info extra = adapter.gson.fromJson(json, DTO_Newfeed_Extra_Info.class);

                /***** UPDATE_LOCAL_META_DATA *****/
                final int count = extra.getListObjectInfo().size();
                UserLikeDTO userLike = extra.getListObjectInfo().get(count - 1).getUserLike();
                userLike.setSpam(!userLike.getSpam());

                /***** UPDATE_GSON_META_DATA *****/
                com.google.gson.Gson gson2 = new com.google.gson.Gson();
                // The whole extra object is re-serialised and the string is written back on the
                // feed item, because every reader decodes the JSON again and a change made only to
                // the decoded object would be lost.
                String strRtn = gson2.toJson(extra);
                adapter.blockChecker.getFeedItems().get(holder.position).setExtraMobileInfo(strRtn);
            } catch (Exception e) {
            }
        }
    }
}
