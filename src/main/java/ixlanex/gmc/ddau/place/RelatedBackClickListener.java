/*
 * Click listener that calls onBackPressed on the held PlaceRelatedActivity, giving a view the same
 * effect as the back key.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class RelatedBackClickListener implements View.OnClickListener {
    final PlaceRelatedActivity activity;

    RelatedBackClickListener(PlaceRelatedActivity placerelatedactivity) {
        super();
        activity = placerelatedactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
