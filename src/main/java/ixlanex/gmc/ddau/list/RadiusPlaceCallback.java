/*
 * Applies a radius query result to the fragment owned by a RadiusPlaceLoader. Page 0 replaces the
 * list, or shows the empty view for a null result or empty items. A later page appends non-empty
 * items and refreshes the adapter, or otherwise resets the footer and caps the page size at the
 * places already loaded. This query tracks its work with a pending flag rather than loading; the
 * flag is cleared after every branch, and RadiusPlaceLoader.isLoading reads it.
 */
package ixlanex.gmc.ddau.list;

import java.util.List;

import ixlanex.gmc.bus.fetch2.PlaceRecommendListener;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;

/**
 * Radius place callback
 */
final class RadiusPlaceCallback implements PlaceRecommendListener {

    final RadiusPlaceLoader loader;

    RadiusPlaceCallback(RadiusPlaceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void deliver(FPlaceBasicDTO fPlaceBasicDTO) {
        // In case List Place
        if (loader.fragment.getPage() == 0) {
            // Success, but empty info
            if (fPlaceBasicDTO == null) {
                loader.fragment.showEmpty();
            } else {
                List<PlaceBasicDTO> data = fPlaceBasicDTO.getLstItem();
                // Data is empty
                if (data == null || data.size() == 0) {
                    loader.fragment.showEmpty();
                } else {
                    // Data is not empty
                    loader.fragment.setPageSize(fPlaceBasicDTO.getCountAllResult());
                    // The page size becomes the overall result count, then the received item count
                    // if that is below getTotalCount. For example, 15 overall, 5 received and a
                    // total count of 10 give a page size of 5.
                    if (data.size() < loader.fragment.getTotalCount()) {
                        loader.fragment.setPageSize(data.size());
                    }

                    loader.fragment.setPlaces(fPlaceBasicDTO.getLstItem());

                    loader.fragment.onListLoaded(data);
                }
            }
        } else {
            // In case Load more
            if (fPlaceBasicDTO == null) {
                loader.fragment.resetFooter();
                loader.fragment.setPageSize(loader.fragment.getPlaces().size());
            } else {
                List<PlaceBasicDTO> data = fPlaceBasicDTO.getLstItem();

                if (data != null && data.size() != 0) {
                    loader.fragment.getPlaces().addAll(data);
                    loader.fragment.getAdapter().notifyDataSetChanged();
                    loader.fragment.onMoreLoaded(data);
                } else {
                    loader.fragment.resetFooter();
                    loader.fragment.setPageSize(loader.fragment.getPlaces().size());
                }
            }
        }

        loader.task.pending = false;
    }
}
