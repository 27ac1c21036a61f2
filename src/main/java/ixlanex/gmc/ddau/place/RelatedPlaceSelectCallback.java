/*
 * Forwards a place chosen on a related-place page to the PlaceRelatedFragment's listener, and does
 * nothing when no listener is set.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.ddau.PlaceSelectionListener;

final class RelatedPlaceSelectCallback implements PlaceSelectionListener {
    final RelatedPlacePagerAdapter adapter;

    RelatedPlaceSelectCallback(RelatedPlacePagerAdapter relatedplacepageradapter) {
        super();
        adapter = relatedplacepageradapter;
    }

    @Override
    public final void onPlaceSelected(PlaceBasicDTO placebasicdto) {
        if (adapter.fragment.listener != null) {
            adapter.fragment.listener.onPlaceClicked(placebasicdto);
        }
    }
}
