/*
 * Loads places within a radius for a ListPlaceFragment through a PlaceBasicQuery. load creates the
 * query on first use and attaches RadiusPlaceCallback and RadiusPlaceRetryCallback. It then
 * requests the fragment's page with the stored radius type and a distance of 2.0, which the
 * constructor fixes. isLoading reports the query's pending flag.
 */
package ixlanex.gmc.ddau.list;

import ixlanex.gmc.bus.fetch2.PlaceBasicQuery;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.ddau.place.ListPlaceFragment;

/**
 * Load places by radius
 */
public final class RadiusPlaceLoader implements PlaceLoader {

    ListPlaceFragment fragment;
    PlaceBasicQuery task;
    int radiusType;
    double distance;

    public RadiusPlaceLoader(ListPlaceFragment fragment, int radiusType) {
        this.fragment = fragment;
        this.radiusType = radiusType;
        this.distance = 2.0;
    }

    @Override
    public final void load() {
        if (task == null) {
            task = new PlaceBasicQuery(fragment.getActivity());
        }
        task.setListener(new RadiusPlaceCallback(this));
        task.setListener(new RadiusPlaceRetryCallback(this));
        task.loadPlaceBasics(
                radiusType,
                distance,
                fragment.getPage(),
                fragment.getTotalCount(),
                AppManager.getOrCreate(fragment.getActivity()).getSecureKey());
    }

    @Override
    public final boolean isLoading() {
        return task == null ? false : task.pending;
    }
}
