/*
 * Applies a filtered place search result to the list fragment of the owning FilterPlaceLoader. The
 * fragment's page number picks the path. Page 0 replaces the list, or shows the empty view when
 * the result or its items are null or empty. Any later page appends the items and refreshes the
 * adapter; if there are none, it resets the footer and caps the page size at the places already
 * held. Every path ends by clearing the task's loading flag, which FilterPlaceLoader.isLoading
 * reads.
 */
package ixlanex.gmc.ddau.list;

import java.util.List;

import ixlanex.gmc.bus.fetch2.PlaceSearchListener;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;

/**
 * Search callback
 */
final class FilterPlaceCallback implements PlaceSearchListener {

    final FilterPlaceLoader loader;

    FilterPlaceCallback(FilterPlaceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onPlaceSearch(FPlaceBasicDTO fPlaceBasicDTO) {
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
                    // The page size is first set to the server's overall result count, then
                    // lowered to the number of items received when fewer arrived than
                    // getTotalCount returns. For example, 40 results overall, 7 items received and
                    // a total count of 10 give a page size of 7.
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
