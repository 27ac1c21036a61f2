/*
 * On click, opens the activity's review list by calling openReviewList with 1 and -1.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

import java.util.List;

final class ReloadTabClickListener implements View.OnClickListener {
    final PlaceDetailActivity activity;

    ReloadTabClickListener(PlaceDetailActivity placedetailactivity) {
        super();
        activity = placedetailactivity;
    }

    @Override
    public final void onClick(View view) {
        List list = activity.reviews;
        activity.openReviewList(1, -1);
    }
}
