/*
 * Loads places ordered by a sort mode for a ListPlaceFragment through a PlaceRequest. load creates
 * the request once from the fragment's activity and attaches a result callback and a retry
 * callback. It then asks for the fragment's page and total count by theme, using the app's secure
 * key. isLoading returns false until the first load.
 */
package ixlanex.gmc.ddau.list;

import ixlanex.gmc.bus.fetch.PlaceRequest;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.ddau.place.ListPlaceFragment;

/**
 * Load place list by sort mode
 */
public final class PlaceSearchLoader implements PlaceLoader {

    ListPlaceFragment fragment;
    PlaceRequest task;
    int sortMode;

    public PlaceSearchLoader(ListPlaceFragment fragment, int sortMode) {
        this.fragment = fragment;
        this.sortMode = sortMode;
    }

    @Override
    public final void load() {
        if (task == null) {
            task = new PlaceRequest(fragment.getActivity());
        }
        task.setListener(new PlaceSearchCallback(this));
        task.setListener(new PlaceSearchRetryCallback(this));
        task.loadPlacesByTheme(sortMode, fragment.getPage(), fragment.getTotalCount(), AppManager.getOrCreate(fragment.getActivity()).getSecureKey());
    }

    @Override
    public final boolean isLoading() {
        return task == null ? false : task.loading;
    }
}
