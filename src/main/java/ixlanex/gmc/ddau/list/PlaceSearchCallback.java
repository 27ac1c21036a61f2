/*
 * Applies a sort-mode place result to the fragment owned by a PlaceSearchLoader. Page 0 replaces
 * the list, or shows the empty view for a null result or empty items. Later pages append the items
 * and notify the adapter; with no items, they reset the footer and cap the page size at the places
 * already held. The request's loading flag is cleared once the chosen branch finishes, and
 * PlaceSearchLoader.isLoading reads that flag.
 */
package ixlanex.gmc.ddau.list;

import java.util.List;

import ixlanex.gmc.bus.fetch.PlaceListener;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;

/**
 * Callback
 */
final class PlaceSearchCallback implements PlaceListener {

    final PlaceSearchLoader loader;

    PlaceSearchCallback(PlaceSearchLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onPlaceLoaded(FPlaceBasicDTO fPlaceBasicDTO) {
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
                    // The overall result count becomes the page size unless fewer items arrived
                    // than getTotalCount returns, in which case the received item count wins. For
                    // example, 30 overall, 9 received and a total count of 10 give a page size of
                    // 9.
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
