/*
 * Applies a category and keyword query result to the fragment owned by a KeywordPlaceLoader. When
 * the fragment is on page 0, the list is replaced, or the empty view is shown for a null result or
 * an empty item list. On a later page, non-empty items are appended and the adapter is notified.
 * Otherwise the footer is reset and the page size falls back to the places already loaded. The
 * bus's loading flag is cleared after whichever branch ran.
 */
package ixlanex.gmc.ddau.list;

import java.util.List;

import ixlanex.gmc.bus.listing.PlaceListener;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;

/**
 * Keyword callback
 */
final class KeywordPlaceCallback implements PlaceListener {

    final KeywordPlaceLoader loader;

    KeywordPlaceCallback(KeywordPlaceLoader loader) {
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
                    // Two steps set the page size. It is first set to the overall result count,
                    // then replaced by the received item count whenever fewer items came back than
                    // getTotalCount reports. For example, 25 overall, 4 received and a total count
                    // of 10 leave a page size of 4.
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
