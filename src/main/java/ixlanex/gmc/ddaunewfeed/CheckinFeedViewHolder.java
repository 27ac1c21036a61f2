/*
 * Holds the views of one check-in feed row, its list position and its last photo link. It also
 * keeps the adapter that created it, so a recycled row can be rebound through these references.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public final class CheckinFeedViewHolder {
	public int position;
	public LinearLayout layoutCheckin;
	public LinearLayout layoutTitle;
	public TextView title;
	public TextView timeCreated;
	public TextView placeName;
	public TextView placeAddress;
	public RatingBar ratingBar;
	public ImageView placeLogo;
	public TextView reviewCount;
	public TextView placeMenu;
	String photoLink;
	final CheckinFeedAdapter outer;

	public CheckinFeedViewHolder(CheckinFeedAdapter checkinFeedAdapter) {
		outer = checkinFeedAdapter;
	}
}
