/*
 * Starts a filtered place search for a ListPlaceFragment and reports whether one is in progress.
 * load creates the PlaceSearchBus once and reuses it. It attaches a result callback and a retry
 * callback, both bound to this loader, then requests the fragment's current page with the stored
 * filter and the app's secure key.
 */
package ixlanex.gmc.ddau.list;

import android.app.Activity;

import ixlanex.gmc.bus.fetch2.PlaceSearchBus;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.ddau.place.ListPlaceFragment;
import ixlanex.gmc.dto.filter.FilterDTO;

/**
 * Load place list by filter
 */
public final class FilterPlaceLoader implements PlaceLoader {

    PlaceSearchBus task;
    private Activity activity;

    ListPlaceFragment fragment;
    public FilterDTO filter;

    public FilterPlaceLoader(ListPlaceFragment fragment, FilterDTO filter, Activity activity) {
        this.activity = activity;
        this.fragment = fragment;
        this.filter = filter;
    }

    @Override
    public final void load() {
        // The bus is created lazily on the first load, so isLoading returns false until then.
        if (task == null) {
            task = new PlaceSearchBus(activity);
        }
        task.setListener(new FilterPlaceCallback(this));
        task.setListener(new FilterPlaceRetryCallback(this));
        task.loadPlaces(fragment.getPage(), fragment.getTotalCount(), filter, AppManager.getOrCreate(fragment.getActivity()).getSecureKey());
    }

    @Override
    public final boolean isLoading() {
        return task == null ? false : task.loading;
    }
}
