/*
 * Holds the view references for one shared-tip row, found once when the row is inflated and stored
 * as its tag. position marks the feed index the row currently shows and decides whether it can be
 * reused; tipState is created lazily by bindShareTip.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShareTipViewHolder {
    public int position;
    LinearLayout contentLayout;
    LinearLayout titleLayout;
    ImageView avatarShareView;
    TextView titleText;
    TextView shareText;
    ImageView avatarObjectView;
    TextView objectTitleText;
    TextView timePostText;
    ImageView optionButton;
    ImageView tipImageView;
    TextView tipContentText;
    LinearLayout likeLayout;
    TextView likeLabel;
    TextView likeCountText;
    TextView commentLabel;
    TextView commentCountText;
    NewFeedTipState tipState;
    final NewFeedShareTipAdapter adapter;

    public ShareTipViewHolder(NewFeedShareTipAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
