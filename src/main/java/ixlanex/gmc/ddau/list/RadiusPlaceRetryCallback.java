/*
 * Handles retry and failure for a RadiusPlaceLoader request. onFinished re-sends the radius query
 * with the stored radius type and distance and the fragment's current page. onError resets the
 * footer, caps the page size at the places already shown and clears the pending flag.
 */
package ixlanex.gmc.ddau.list;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.util.AppManager;

final class RadiusPlaceRetryCallback implements ResponseListener {

    final RadiusPlaceLoader loader;

    RadiusPlaceRetryCallback(RadiusPlaceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onFinished() {
        loader.task.loadPlaceBasics(
                loader.radiusType,
                loader.distance,
                loader.fragment.getPage(),
                loader.fragment.getTotalCount(),
                AppManager.getOrCreate(loader.fragment.getActivity()).getSecureKey());
    }

    @Override
    public final void onError() {
        loader.fragment.resetFooter();
        loader.fragment.setPageSize(loader.fragment.getPlaces().size());
        loader.task.pending = false;
    }
}
