/*
 * Requests the default place list for a ListPlaceFragment through a PlaceFilterQuery, using the
 * province and coordinates that LocationHelper provides. load creates the query once and attaches
 * a PlaceListCallback. It then asks for the fragment's current page with a fixed size of 10 and a
 * fixed start page of 2, passing empty or negative values in the remaining filter arguments. No
 * retry callback is attached in this loader.
 */
package ixlanex.gmc.ddau.list;

import android.support.v4.app.FragmentActivity;

import ixlanex.gmc.bus.fetch2.PlaceFilterQuery;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.ddau.place.ListPlaceFragment;

/**
 * Load place list
 */
public final class PlaceListLoader implements PlaceLoader {

    /**
     * This value is sent as the page size in every query, and the constructor sets it to the same
     * 10.
     */
    private int pageSize = 10;

    ListPlaceFragment fragment;
    PlaceFilterQuery task;

    private int startPage;
    private FragmentActivity activity;

    public PlaceListLoader(ListPlaceFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.pageSize = 10;
        this.startPage = 2;
        this.activity = activity;
    }

    @Override
    public final void load() {
        if (task == null) {
            task = new PlaceFilterQuery(activity);
        }
        task.setListener(new PlaceListCallback(this));
        task.queryFilteredPlaces(fragment.getPage(), pageSize, "", 0, false, -1, -1.0,
                -1.0,
                "", "", "",
                "", "", "", "",
                String.valueOf(LocationHelper.getInstance(activity).getProvinceId()), "",
                LocationHelper.getInstance(fragment.getActivity()).getLatitude(),
                LocationHelper.getInstance(activity).getLongitude(),
                startPage, -1L, -1L,
                "", AppManager.getInstance().getSecureKey());
    }

    @Override
    public final boolean isLoading() {
        return task == null ? false : task.loading;
    }
}
