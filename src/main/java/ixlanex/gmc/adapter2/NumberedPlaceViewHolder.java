/*
 * Caches a numbered place row's views, plus the photo URL last loaded into its logo.
 */
package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class NumberedPlaceViewHolder {

    ImageView logo;
    String photoUrl;
    TextView nameView;
    TextView addressView;
    RatingBar ratingBar;
    TextView reviewCountView ;
    TextView menuView;

}
