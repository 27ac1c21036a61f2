/*
 * Opens the screen for the place shown in a review when its logo is tapped, choosing the screen by
 * the review's object type.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewPlaceClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;

    ReviewPlaceClickListener(ReviewListAdapter reviewListAdapter) {
        super();
        adapter = reviewListAdapter;
    }

    @Override
    public void onClick(View view) {
        ReviewBasicDTO reviewItem = adapter.reviews.get(((Integer) view.getTag()).intValue());
        // Type 1 opens place detail by id and type 24 opens the user-added place screen; any other
        // type does nothing.
        if (reviewItem.getObjectTypeID() == 1) {
            adapter.openPlaceDetail(reviewItem.getPlaceBasicInfo().getID());
        } else if (reviewItem.getObjectTypeID() == 24) {
            adapter.openPlaceUserAdd(reviewItem.getPlaceBasicInfo());
        }
    }
}
