/*
 * Opens the host place screen's review list with arguments 1 and -1 on any click of the attached
 * view.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

import java.util.List;

final class ReviewListTopClickListener implements View.OnClickListener {
    final PlaceDetailActivity activity;

    ReviewListTopClickListener(PlaceDetailActivity placedetailactivity) {
        super();
        activity = placedetailactivity;
    }

    @Override
    public final void onClick(View view) {
        List list = activity.reviews;
        activity.openReviewList(1, -1);
    }
}
