/*
 * Handles the retry and failure outcomes of a FilterPlaceLoader request. onFinished re-sends the
 * search using the page, total count and filter as they are when it runs. onError resets the
 * footer, caps the page size at the places already shown and clears the task's loading flag.
 */
package ixlanex.gmc.ddau.list;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.util.AppManager;

/**
 * Retry callback
 */
final class FilterPlaceRetryCallback implements ResponseListener {

    final FilterPlaceLoader loader;

    FilterPlaceRetryCallback(FilterPlaceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onFinished() {
        loader.task.loadPlaces(
                loader.fragment.getPage(),
                loader.fragment.getTotalCount(),
                loader.filter,
                AppManager.getOrCreate(loader.fragment.getActivity()).getSecureKey());
    }

    @Override
    public final void onError() {
        loader.fragment.resetFooter();
        loader.fragment.setPageSize(loader.fragment.getPlaces().size());
        loader.task.loading = false;
    }
}
