/*
 * Handles retry and failure for a PlaceSearchLoader request. onFinished re-sends the themed
 * request with the stored sort mode and the page and total count as they are at that moment.
 * onError resets the footer, caps the page size at the places already shown and clears the loading
 * flag.
 */
package ixlanex.gmc.ddau.list;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.util.AppManager;

/**
 * Retry callback
 */
final class PlaceSearchRetryCallback implements ResponseListener {

    final PlaceSearchLoader loader;

    PlaceSearchRetryCallback(PlaceSearchLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onFinished() {
        loader.task.loadPlacesByTheme(
                loader.sortMode,
                loader.fragment.getPage(),
                loader.fragment.getTotalCount(),
                AppManager.getOrCreate(loader.fragment.getActivity()).getSecureKey());
    }

    @Override
    public final void onError() {
        loader.fragment.resetFooter();
        loader.fragment.setPageSize(loader.fragment.getPlaces().size());
        loader.task.loading = false;
    }
}
