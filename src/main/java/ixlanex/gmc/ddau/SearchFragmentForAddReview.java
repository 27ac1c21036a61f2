/*
 * Hosts a place search in two views, a list and a map, and switches between them by toggling the
 * visibility of their containers. Each search replaces the ListPlaceFragment's loadController:
 * keyword, filter and newest searches use a FilterPlaceLoader, and nearby search uses a
 * PlaceListLoader. Each then calls onPlacesLoaded(pageSize, true). When the map is shown, it
 * receives the list fragment's current places. Both child fragments are looked up by container id
 * in the activity's fragment manager and created only if missing. onResume re-checks the saved
 * province, so a province changed on another screen reloads filter-based results.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.list.FilterPlaceLoader;
import ixlanex.gmc.ddau.list.PlaceListLoader;
import ixlanex.gmc.ddau.place.ListPlaceFragment;
import ixlanex.gmc.ddau.place.PlaceMapFragment;
import ixlanex.gmc.dto.Distric_ProvinceDTO;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.LocationHelper;

public class SearchFragmentForAddReview extends Fragment {
    public View rootView;
    public LinearLayout listContainer;
    public LinearLayout mapContainer;

    int viewMode = 1; // 1: list, 0: map

    /**
     * Bundle keys used by onSaveInstanceState for the list position, total count, filter and place
     * list.
     */
    private static String indexKey = "EXTRA_INDEX";
    private static String totalResultKey = "EXTRA_TOTAL_RESULT";
    private static String isListNewPlaceKey = "EXTRA_IS_LIST_NEW_PLACE";
    private static String filterKey = "EXTRA_FILTER";
    private static String listPlaceKey = "EXTRA_LIST_PLACE";
    private int listIndex;
    private int totalResult;
    private FilterDTO filter;
    private FilterDTO sortedFilter;
    /**
     * Passed to every onPlacesLoaded call in this class, so each load asks for ten places.
     */
    private int pageSize = 10;
	/**
	 * Set to true by showNewestPlaces and showNearbyPlaces, and back to false by refreshList;
	 * checkProvinceChanged reads it.
	 */
	private boolean isFilterApplied;
    private List<PlaceBasicDTO> places;

    ListPlaceFragment listFragment;
    PlaceMapFragment mapFragment;


    /**
     * Reloads the list when a FilterPlaceLoader's province differs from LocationHelper's saved
     * province; for example, a filter province "12" with saved province 5 becomes 5, its district
     * becomes -1, and page one reloads. Integer.parseInt or the cast can throw, for example on a
     * non-numeric province ID; the catch then ends the check without reloading.
     */
    public void checkProvinceChanged(){
        try {
            if (listFragment != null && listFragment.loadController!= null)
            {
                if (isFilterApplied)
                {
                    FilterPlaceLoader loader = (FilterPlaceLoader) listFragment.loadController;
                    int filterProvinceId = Integer.parseInt(loader.filter.getProvinceID());
                    int savedProvinceId = LocationHelper.getInstance(getActivity()).getProvinceId();
                    if (filterProvinceId != savedProvinceId)
                    {
                        loader.filter.setProvinceID(savedProvinceId);
                        // The district is reset along with the province, so a district from the
                        // previous province is not kept in the new query.
                        loader.filter.setDistricID(-1);
                        listFragment.onPlacesLoaded(pageSize, true);
                    }
                }
                if (listFragment.loadController instanceof FilterPlaceLoader)
                {
                    FilterPlaceLoader loader = (FilterPlaceLoader) listFragment.loadController;
                    int filterProvinceId = Integer.parseInt(loader.filter.getProvinceID());
                    int savedProvinceId = LocationHelper.getInstance(getActivity()).getProvinceId();
                    if (filterProvinceId != savedProvinceId)
                    {
                        loader.filter.setProvinceID(savedProvinceId);
                        loader.filter.setDistricID(-1);
                        listFragment.onPlacesLoaded(pageSize, true);
                    }
                }
            }
        }
        catch (Exception ex){

        }
    }


    /**
     * Mode 1 shows the list and detaches its listener, and mode 0 shows the map; any other value
     * only updates viewMode. INVISIBLE hides the other container but keeps its layout space.
     */
    public final void setViewMode(int mode)
    {
        viewMode = mode;
        if (mode == 1){
            listContainer.setVisibility(View.VISIBLE);
            mapContainer.setVisibility(View.INVISIBLE);
            try {
                listFragment.clearListListener();
            }catch (Exception ex)
            {
                   
            }
        }
        if (mode == 0){
            
            Log.d("saveinstace", ">>>>>showResultOnMap>>>>" + mapContainer);
            
            mapContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.INVISIBLE);
            // An existing map fragment is emptied and then refilled by appending the list's
            // places; a new one receives the list's places directly.
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_list_place_on_map) instanceof PlaceMapFragment) {
                ensureMapFragment();
                mapFragment.setPlaces(new ArrayList<PlaceBasicDTO>());
                mapFragment.appendPlaces(listFragment.getPlaces());
            } else {
                ensureMapFragment();
                mapFragment.setPlaces(listFragment.getPlaces());
            }
            try {
                // The list listener is attached only while the map is visible, and setViewMode(1)
                // removes it again.
                listFragment.setListListener(new SearchPlaceCallback(this));
            }catch (Exception ex){
                
            }
        }
    }

    /**
     * Starts from a new FilterDTO, so nothing from the previous filter carries over; a null
     * location or a null province or district leaves those fields unset.
     */
    public final void searchByKeyword(String catName, Distric_ProvinceDTO location) {
        filter = new FilterDTO();
        filter.setSearchString(catName);

        if (location != null){
            if (location.getProvince() != null){
                filter.setProvinceID(location.getProvince().getID());
            }
            if (location.getDistrict() != null){
                filter.setDistricID(location.getDistrict().getID());
            }
        }

        refreshList();
    }

    public final void setFilter(FilterDTO filter)
    {
        this.filter = filter;
        refreshList();
    }

    /**
     * Shared by searchByKeyword and setFilter: it clears the list, installs a FilterPlaceLoader
     * over the current filter and loads the first page. showLoading is wrapped in a try because
     * mapFragment stays null until ensureMapFragment has run.
     */
    private void refreshList()
    {
        isFilterApplied = false;

        ensureListFragment();
        try {
            listFragment.resetList();
        }
        catch (Exception ex){

        }
        listFragment.loadController= new FilterPlaceLoader(listFragment, filter, getActivity());
        listFragment.onPlacesLoaded(pageSize, true);
        try {
            mapFragment.showLoading();
        }
        catch (Exception ex){

        }
    }

    public final void showNewestPlaces()
    {
        isFilterApplied = true;

        ensureListFragment();
        if (listFragment != null){
            try {
                listFragment.resetList();
            }
            catch (Exception ex){

            }
            sortedFilter = new FilterDTO();
            // The sort order is written with %20 for the space between the field name and the
            // direction.
            sortedFilter.setSortOrder("CreateDate%20desc");
            // The province comes from the same LocationHelper value that checkProvinceChanged
            // later compares against.
            sortedFilter.setProvinceID(LocationHelper.getInstance(getActivity()).getProvinceId());
            listFragment.loadController = new FilterPlaceLoader(listFragment, sortedFilter,  getActivity());
            listFragment.onPlacesLoaded(pageSize, true);
        }

    }

    public final void showNearbyPlaces()
    {
        isFilterApplied = true;

        ensureListFragment();
        if (listFragment != null){
            try {
                listFragment.resetList();
            }
            catch (Exception ex){

            }
            // PlaceListLoader takes no filter, so checkProvinceChanged's instanceof test does not
            // apply to it.
            listFragment.loadController = new PlaceListLoader(listFragment,getActivity());
            listFragment.onPlacesLoaded(pageSize, true);
        }
    }

    public final FilterDTO getFilter()
    {
        return filter;
    }

    /*
    Create or Show listFragment
     */
    private void ensureListFragment()
    {
        // Reuses the ListPlaceFragment already in the activity's container if there is one;
        // otherwise it creates one, requests a refresh and commits a replace. commit() is
        // scheduled rather than immediate, so a lookup by id straight afterwards may not find the
        // new fragment yet.
        boolean isNeedInitFragment = false;
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_list_place) instanceof  ListPlaceFragment)
        {
            listFragment = (ListPlaceFragment)  getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_list_place);
        }
        else {
            isNeedInitFragment = true;
        }
        if (isNeedInitFragment){
            try {
                listFragment = new ListPlaceFragment();
                listFragment.requestRefresh();
                FragmentManager fm;
                fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_list_place, listFragment);
                fragmentTransaction.commit();
            }
            catch (Exception ex){

            }
        }
    }
    /*
    Create or Show MapFragment
     */
    public final void ensureMapFragment() {
        // Works like ensureListFragment, but reviewMode and the show-more listener are set only on
        // a newly created map fragment, not on one found in the container.
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_list_place_on_map) instanceof PlaceMapFragment) {
            mapFragment = (PlaceMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_list_place_on_map);
        } else {
            try {
                mapFragment = new PlaceMapFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_list_place_on_map, mapFragment);
                fragmentTransaction.commit();
                mapFragment.reviewMode = true;
                mapFragment.setShowMoreListener(new SearchRetryCallback(this));
            }
            catch (Exception ex){

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the default filter starts with only the saved province,
        // before any search.
        rootView = inflater.inflate(R.layout.mapsearch_fragment, null);

        filter = new FilterDTO();
        filter.setProvinceID(LocationHelper.getInstance(getActivity()).getProvinceId());

        listContainer = ((LinearLayout) rootView.findViewById(R.id.ll_fragment_list_place));
        mapContainer = ((LinearLayout) rootView.findViewById(R.id.ll_fragment_list_place_on_map));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a province change reloads results that are still
        // filter-based.
        checkProvinceChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(indexKey, listIndex);
        outState.putInt(totalResultKey, totalResult);
        outState.putSerializable(filterKey, filter);
        // The list is wrapped with its size as the result count, for example 23 places are saved
        // with a count of 23.
        if (places != null) {
            FPlaceBasicDTO obj = new FPlaceBasicDTO();
            obj.setCountAllResult(places.size());
            obj.setLstItem(places);
            outState.putSerializable(listPlaceKey, obj);
        }
    }


}
