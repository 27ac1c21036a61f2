/*
 * Holds the view references for one shared-tutorial row and is set as its tag when the row is
 * inflated. position is the feed index the row shows, and the row is reused once that index leaves
 * the visible range.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShareTutorialViewHolder {
    public int position;
    LinearLayout contentLayout;
    LinearLayout titleLayout;
    ImageView avatarShareView;
    TextView titleText;
    TextView shareText;
    ImageView tutorialImageView;
    TextView tutorialNameText;
    TextView hardLevelText;
    TextView detailTimeText;
    String imageLink;
    final NewFeedShareTutorialAdapter adapter;

    public ShareTutorialViewHolder(NewFeedShareTutorialAdapter newfeedsharetutorialadapter) {
        super();
        adapter = newfeedsharetutorialadapter;
    }
}
