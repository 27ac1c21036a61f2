/*
 * Gives the place name the same routing as the logo: the review at the Integer position tag picks
 * the place screen by its object type.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewPlaceNameClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;

    ReviewPlaceNameClickListener(ReviewListAdapter reviewListAdapter) {
        super();
        adapter = reviewListAdapter;
    }

    @Override
    public void onClick(View view) {
        ReviewBasicDTO reviewItem = adapter.reviews.get(((Integer) view.getTag()).intValue());
        // Object types other than 1 and 24 leave the tap without effect.
        if (reviewItem.getObjectTypeID() == 1) {
            adapter.openPlaceDetail(reviewItem.getPlaceBasicInfo().getID());
        } else if (reviewItem.getObjectTypeID() == 24) {
            adapter.openPlaceUserAdd(reviewItem.getPlaceBasicInfo());
        }
    }
}
