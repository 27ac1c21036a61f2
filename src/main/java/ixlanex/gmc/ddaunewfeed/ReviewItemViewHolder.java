/*
 * Views of one review row, plus its position and the photo URL it last loaded.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

final class ReviewItemViewHolder {
	
	int position;
	LinearLayout layout;
	ImageView reviewImage;
	TextView reviewText;
	RatingBar ratingBar;
	TextView placeNameText;
	/**
	 * Lets getView skip a reload when the same URL is already shown.
	 */
	String photoLink;
}
