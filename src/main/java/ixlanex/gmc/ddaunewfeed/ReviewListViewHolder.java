package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Row views and position, read through the row's tag by PlaceFeedItemClickListener.
 */
final class ReviewListViewHolder {
	
	int position;
	LinearLayout itemLayout;
	ImageView placeImage;
	TextView addressText;
	RatingBar ratingBar;
	TextView nameText;
	String imageUrl;
}
