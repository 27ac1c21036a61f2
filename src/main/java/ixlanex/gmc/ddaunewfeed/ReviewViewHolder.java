/*
 * Caches the views of one inflated review row so the controller can rebind them without lookups.
 * The same holder is set as the tag on the row and on its clickable children, so every click
 * handler reaches the same state.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

public final class ReviewViewHolder{
	final NewFeedReviewController instance;
	public ReviewViewHolder(NewFeedReviewController gh) {
		instance=gh;
	}
	public LinearLayout itemLayout;
	public LinearLayout extraTitleLayout;
    public TextView extraTitleView;
    public ImageView avatarView;
    public TextView titleView;
    public TextView timeView;
	public ImageView optionButton;

	public RatingBar ratingBar;
	public TextView ratingView;

	public TextView contentView;
	public TextView reviewTitleView;
	public TwoWayGridView photoGrid;

	LinearLayout likeLayout;
	LinearLayout helpfulLayout;
	TextView likeLabel;
	TextView helpfulLabel;
	TextView commentLabel;
	TextView likeCount;
	TextView helpfulCount;
	TextView commentCount;

	// review and its object id
	ReviewItemTag reviewTag;

	// position
	public int position;
}
