/*
 * Fills a ListPlaceFragment from places stored through PlaceDao instead of a network request. load
 * disables pull-to-refresh and converts each stored PlaceDTO into its basic info. It then either
 * shows the empty view or hands the whole list to the fragment in one step. isLoading always
 * returns false because the work finishes inside load.
 */
package ixlanex.gmc.ddau.list;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.database.PlaceDao;
import ixlanex.gmc.ddau.place.ListPlaceFragment;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.PlaceDTO;

/**
 * Load places from PlaceDao
 */
public final class LocalPlaceLoader implements PlaceLoader {

    private ListPlaceFragment fragment;

    public LocalPlaceLoader(ListPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void load() {
        fragment.disablePullToRefresh();
        List<PlaceBasicDTO> data = new ArrayList<>();
        List<PlaceDTO> places = PlaceDao.getAll();

        PlaceDTO place;
        final int count = places.size();
        for (int index = 0; index < count; index++) {
            place = places.get(index);
            data.add(place.getBasicInfo());
        }

        // Data is empty
        if (data.size() == 0) {
            fragment.showEmpty();
        } else {
            // The page size is set to the number of stored places. The check that follows can only
            // set that same value again, so the result is data.size() either way.
            fragment.setPageSize(data.size());
            if (data.size() < fragment.getTotalCount()) {
                fragment.setPageSize(data.size());
            }
            fragment.setPlaces(data);
            fragment.onListLoaded(data);
        }

    }

    @Override
    public final boolean isLoading() {
        return false;
    }
}
