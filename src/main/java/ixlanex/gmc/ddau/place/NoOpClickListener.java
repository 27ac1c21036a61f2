/*
 * Click listener whose onClick does nothing, so setting it makes a view clickable without any
 * action.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final PlaceRelatedActivity activity;

    NoOpClickListener(PlaceRelatedActivity placerelatedactivity) {
        super();
        activity = placerelatedactivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
