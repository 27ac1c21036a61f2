/*
 * Caches one review row's child views so rebinding skips lookups. position records which review
 * the row shows and is read by ReviewOptionClickListener to select that review.
 */
package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

// view holder
final class ReviewViewHolder {
    final SimpleReviewAdapter owner;
    ImageView optionButton, avatar;
    TextView contentText;
    TwoWayGridView imageGrid;
    LinearLayout likeLayout, helpfulLayout;
    TextView likeLabel, helpfulLabel, commentLabel;
    TextView likeCount, helpfulCount, commentCount;
    int position;

    ReviewViewHolder(SimpleReviewAdapter simpleReviewAdapter) {
        owner = simpleReviewAdapter;
    }

}
