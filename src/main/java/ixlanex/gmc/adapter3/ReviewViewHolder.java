/*
 * Caches one review row's child views so recycled rows skip repeated lookups. It also carries the
 * row position, which listeners read when the holder is a view's tag.
 */
package ixlanex.gmc.adapter3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

final class ReviewViewHolder {
    /**
     * Rewritten on each bind by getView, so it tracks the item the row currently shows.
     */
    int position;
    TextView commentCount;
    TextView commentText;
    LinearLayout commentLayout;
    TextView placeAddress;
    TextView helpfulCount;
    TextView helpfulText;
    LinearLayout helpfulLayout;
    TextView likeCount;
    TextView likeText;
    LinearLayout likeLayout;

    TextView placeName;
    ImageView placeLogo;

    TwoWayGridView photoGrid;
    TextView reviewContent;
    TextView permission;
    TextView ratingText;
    RatingBar ratingBar;
    TextView reviewTitle;

    TextView createTime;
    ImageView optionButton;

    LinearLayout bodyLayout;
    TextView constTwo;
    TextView constOne;
    TextView actionUserName;
    TextView friendActionText;
    LinearLayout friendActionLayout;
    /**
     * URL last loaded into placeLogo. Null when the review has no place, which forces a reload
     * when the row next shows a place.
     */
    String placePhotoUrl;
    final ReviewListAdapter adapter;

    ReviewViewHolder(ReviewListAdapter reviewListAdapter) {
        super();
        adapter = reviewListAdapter;
    }
}
