/*
 * On a title click, calls onMoreClicked on the fragment's listener when one is set; without a
 * listener the click does nothing.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

import java.util.List;

import ixlanex.gmc.dto.PlaceBasicDTO;

final class RelatedTitleClickListener implements View.OnClickListener {
    final PlaceRelatedFragment fragment;

    RelatedTitleClickListener(PlaceRelatedFragment placerelatedfragment) {
        super();
        fragment = placerelatedfragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.listener != null) {
            RelatedPlaceCallback callback = fragment.listener;
            List<PlaceBasicDTO> places = fragment.places;
            callback.onMoreClicked();
        }
    }
}
