/*
 * Holds the seven views of one check-in row plus the logo URL last requested, letting
 * PlaceListAdapter skip reloading an unchanged logo.
 */
package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class PlaceViewHolder {

    private PlaceViewHolder() {
        super();
    }

    PlaceViewHolder(byte b) {
        this();
    }

    ImageView logo;
    TextView nameView;
    RatingBar ratingBar;
    TextView reviewCountView;
    TextView addressView;
    TextView menuView;
    TextView approvedView;
    String placePhotoUrl;
}
