/*
 * Holds one shared-review row's child views, found once when obtainView inflates the row, together
 * with its feed position and a ReviewBinding. The adapter tags clickable views with this holder so
 * a click can find its row, and position is reassigned each time the view is reused.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

public final class ShareReviewHolder {
    public int position;
    public LinearLayout itemLayout;
    public LinearLayout contentLayout;

    TextView commentCount;
    TextView commentLabel;

    LinearLayout extraTitleLayout;
    TextView shareText;
    TextView shareTitleText;
    ImageView shareAvatar;

    ImageView avatar;
    TextView titleText;
    TextView timeText;
    ImageView optionButton;
    RatingBar ratingBar;

    TextView ratingText;
    TextView contentText;
    TextView reviewTitleText;

    TwoWayGridView imageGrid;

    LinearLayout likeLayout;
    TextView likeLabel;
    TextView likeCount;

    LinearLayout helpfulLayout;

    TextView helpfulLabel;
    TextView helpfulCount;

    final ReviewShareAdapter adapter;

    /**
     * Created on the first bindView of this holder and kept across rebinds.
     */
    ReviewBinding extraHolder;

    public ShareReviewHolder(ReviewShareAdapter adapter) {
        this.adapter = adapter;
    }
}
