/*
 * Holds the views of one tip row together with the TipAdapter that owns it, the image URL last
 * requested and the row's position. TipHolderClickListener reads this holder back from a view's
 * tag and hands it to TipAdapter.applyLike.
 */
package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TipViewHolder {

    TipViewHolder(TipAdapter owner) {
        super();
        this.owner = owner;
    }

    TipViewHolder(TipAdapter owner, byte b) {
        this(owner);
    }

    final TipAdapter owner;
    String imageUrl;
    TextView nameView;
    TextView dateView;
    ImageView imageView;
    TextView subtitleView;
    ImageView placeImageView;
    TextView placeNameView;
    TextView placeAddressView;
    TextView placeRatingView;
    TextView placeCountView;
    TextView likesView;
    TextView helpfulView;
    TextView viewsView;
    TextView textView;
    LinearLayout commentLayout;
    TextView commentView;
    TextView placeView;
    ImageView thumbView;
    int position;
    LinearLayout layoutContainer;
}
