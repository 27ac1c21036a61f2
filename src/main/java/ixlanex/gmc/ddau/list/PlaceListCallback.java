/*
 * Applies a PlaceFilterQuery result to the fragment owned by a PlaceListLoader. On page 0 the list
 * is replaced, or the empty view is shown when the result is null or has no items. On later pages,
 * non-empty items are appended and the adapter is refreshed. A null or empty result instead resets
 * the footer and caps the page size at the places already present. The query's loading flag is
 * cleared at the end of every path.
 */
package ixlanex.gmc.ddau.list;

import java.util.List;

import ixlanex.gmc.bus.fetch2.PlaceBasicListener;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;

/**
 * Place list callback
 */
final class PlaceListCallback implements PlaceBasicListener {

    final PlaceListLoader loader;

    PlaceListCallback(PlaceListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onPlaceBasic(FPlaceBasicDTO fPlaceBasicDTO) {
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
                    // The page size starts as the overall result count and shrinks to the received
                    // item count if that count is below getTotalCount. For example, 60 overall, 10
                    // received and a total count of 10 keep a page size of 60.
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
        loader.task.loading = false;
    }
}
