/*
 * Caches one review row's child views so getView looks them up only once per inflated view.
 * position is rewritten on every bind and is read by the like, helpful and option listeners and by
 * performAction to find the row's review. adapter links back to the owning ReviewAdapter.
 */
package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

final class ReviewHolder{
	final ReviewAdapter adapter;

    ReviewHolder(ReviewAdapter adapter) {
        this.adapter = adapter;
    }
    int position;
	LinearLayout friendsContainer, bodyContainer, likeButton, helpfulButton, commentButton;
	TextView friendsCount, friendsAction, createTime, titleView, ratingText, permissionView, contentView;
	TextView likeLabel, helpfulLabel, commentLabel, likeCount, helpfulCount, commentCount;
	TextView userName, friendTotal, reviewTotal, tipTotal;
	ImageView optionButton, avatar;
	RatingBar ratingBar;
	TwoWayGridView photoGrid;
}
