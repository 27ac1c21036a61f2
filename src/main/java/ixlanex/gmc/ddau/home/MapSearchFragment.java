/*
 * Hosts a list of places and a map of the same places in two containers, and the display mode
 * decides which one is visible. A search builds a filter, from a keyword plus province and
 * district or passed in whole, and installs it in a FilterPlaceLoader on the list fragment, which
 * then loads the first page. In map mode the map is filled from the list's places. The child list
 * and map fragments are found in the activity's fragment manager by container id and created only
 * when absent, so ensureListFragment or ensureMapFragment must run before listFragment or
 * mapFragment is used. getInstance hands out a single static instance, and onDestroy clears it.
 */
package ixlanex.gmc.ddau.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.list.FilterPlaceLoader;
import ixlanex.gmc.ddau.place.ListPlaceFragment;
import ixlanex.gmc.ddau.place.PlaceListView;
import ixlanex.gmc.ddau.place.PlaceMapFragment;
import ixlanex.gmc.dto.Distric_ProvinceDTO;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.LocationHelper;

@SuppressLint("InflateParams")
public final class MapSearchFragment extends Fragment {

	/**
	 * Shared instance returned by getInstance; onDestroy clears it only while it still points at
	 * this fragment.
	 */
	public static MapSearchFragment instance = null;

	public LinearLayout listContainer;

	public LinearLayout mapContainer;

	private FilterDTO filter;
	private FilterDTO defaultFilter;

	/**
	 * 1 shows the list container and 0 the map container; PlaceSearchCallback reads it to decide
	 * whether list changes reach the map.
	 */
	int displayMode = 1;

	/**
	 * Resolved by ensureListFragment and ensureMapFragment; package-visible so the callbacks in
	 * this package can reach them.
	 */
	ListPlaceFragment listFragment;
	PlaceMapFragment mapFragment;

	private int pageIndex;

	/**
	 * Page size passed to every onPlacesLoaded call.
	 */
	private int pageSize = 10;

	private List<PlaceBasicDTO> places;
	private int totalResult;

	private static final String KEY_INDEX = "EXTRA_INDEX";
	private static final String KEY_TOTAL_RESULT = "EXTRA_TOTAL_RESULT";
	private static final String KEY_IS_LIST_NEW_PLACE = "EXTRA_IS_LIST_NEW_PLACE";
	private static final String KEY_FILTER = "EXTRA_FILTER";
	private static final String KEY_LIST_PLACE = "EXTRA_LIST_PLACE";

	/**
	 * Set true by onCreateView and false by applyFilter; refreshProvinceFilter runs its first
	 * province check only while it is true.
	 */
	private boolean needsReload;

	/**
	 * Single shared instance, dropped in onDestroy. The loaders and dialogs use the attached
	 * activity, so the caller's activity is not kept.
	 */
	public static MapSearchFragment getInstance(Activity activity) {
		if (instance == null) {
			Log.d("createfragmetn", ">>> new fragment >>> TabMapsearchFragment");
			instance = new MapSearchFragment();
		}
		return instance;
	}

	public View rootView;

	/**
	 * Resets the list so earlier results are not mixed with new ones, swaps in a loader for the
	 * current filter and asks for the first page. It clears needsReload, so refreshProvinceFilter
	 * skips its first branch afterwards. The map only gets a loading indicator here; its places
	 * arrive through the list listener registered in map mode.
	 */
	private void applyFilter() {
		this.needsReload = false;
		ensureListFragment();

		try {
			listFragment.resetList();
		} catch (Exception e) {
		}
		listFragment.loadController = new FilterPlaceLoader(listFragment, filter, getActivity());
		listFragment.onPlacesLoaded(pageSize, true);
		try {
			mapFragment.showLoading();
		} catch (Exception e) {
		}
	}

	/**
	 * Reloads the first page when the province held by LocationHelper differs from the one in the
	 * loader's filter, and resets the district to -1 so a district of the old province is not
	 * kept. Example: filter province 5 and selected province 7 give a filter with 7 and district
	 * -1, and the list reloads; with both 7 nothing happens. Any exception, such as a non-numeric
	 * province id in parseInt or a loader that is not a FilterPlaceLoader, ends the method
	 * silently.
	 */
	public void refreshProvinceFilter() {
		try {
			if (listFragment != null && listFragment.loadController != null) {
				if (needsReload) {
					FilterPlaceLoader placeFilter = (FilterPlaceLoader) listFragment.loadController;
					int currentProvinceId = Integer
							.parseInt(placeFilter.filter.getProvinceID());
					int selectedProvinceId = LocationHelper.getInstance(
							getActivity()).getProvinceId();
					if (currentProvinceId != selectedProvinceId) {
						placeFilter.filter
								.setProvinceID(selectedProvinceId);
						placeFilter.filter
								.setDistricID(-1);
						listFragment.onPlacesLoaded(pageSize, true);
					}
				}
				// Unlike the check above, this one does not depend on needsReload, so a province
				// change is picked up on every call while a FilterPlaceLoader is installed.
				if (listFragment.loadController instanceof FilterPlaceLoader) {

					FilterPlaceLoader placeFilter = (FilterPlaceLoader) listFragment.loadController;

					// Reload when the selected province has changed
					int currentProvinceId = Integer.parseInt(placeFilter.filter
							.getProvinceID());
					int selectedProvinceId = LocationHelper.getInstance(
							getActivity()).getProvinceId();
					if (currentProvinceId != selectedProvinceId) {
						placeFilter.filter
								.setProvinceID(selectedProvinceId);
						placeFilter.filter
								.setDistricID(-1);
						listFragment.onPlacesLoaded(pageSize, true);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Mode 1 shows the list and detaches the list listener. Mode 0 shows the map, fills it with
	 * the list's current places and registers a PlaceSearchCallback, so later list loads update
	 * the map. Any other value only stores the mode. Both containers must already exist, so
	 * onCreateView must have run.
	 */
	public void setDisplayMode(int mode) {
		displayMode = mode;
		if (mode == 1) {
			listContainer.setVisibility(View.VISIBLE);
			mapContainer.setVisibility(View.INVISIBLE);
			try {
				listFragment.clearListListener();
			} catch (Exception e) {
			}
		}
		if (mode == 0) {
			Log.d("saveinstace", ">>>>>showResultOnMap>>>>" + mapContainer);
			mapContainer.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.INVISIBLE);

			// An attached map fragment is emptied and then given the list's places through
			// appendPlaces; otherwise a new one is created and given them through setPlaces.
			if (getActivity().getSupportFragmentManager().findFragmentById(
					R.id.fragment_list_place_on_map) instanceof PlaceMapFragment) {
				ensureMapFragment();
				mapFragment.setPlaces(new ArrayList<PlaceBasicDTO>());
				mapFragment.appendPlaces(listFragment.getPlaces());
			} else {
				ensureMapFragment();
				mapFragment.setPlaces(listFragment.getPlaces());
			}
			try {
				// Show-more is hidden when the list has no places, whether null or empty, and
				// shown otherwise.
				if (listFragment.getPlaces() == null || listFragment.getPlaces().size() == 0) {
					mapFragment.setShowMoreVisibility(View.GONE);
				} else {
					mapFragment.setShowMoreVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
			}

			PlaceListView placeListCb = new PlaceSearchCallback(this);
			try {
				listFragment.setListListener(placeListCb);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds a new filter from the keyword and, when present, the province and district ids. A
	 * null argument or a null part leaves those ids at the FilterDTO defaults, and the previous
	 * filter is discarded, not merged.
	 */
	public void searchWithProvince(String keyword, Distric_ProvinceDTO ddauDistric) {
		filter = new FilterDTO();
		filter.setSearchString(keyword);
		if (ddauDistric != null) {
			if (ddauDistric.getProvince() != null) {
				filter.setProvinceID(ddauDistric.getProvince()
						.getID());
			}
			if (ddauDistric.getDistrict() != null) {
				filter.setDistricID(ddauDistric.getDistrict()
						.getID());
			}
		}
		applyFilter();
	}

	/**
	 * Makes the caller's filter the current one and reloads with it.
	 */
	public void searchWithFilter(FilterDTO f) {
		filter = f;
		applyFilter();
	}

	public FilterDTO getFilter() {
		return filter;
	}

	/**
	 * Reuses the map fragment attached to the map container, or creates one, commits it there and
	 * gives it a MapListCallback so show-more loads the list's next page. Only a newly created
	 * fragment gets that listener. The commit runs asynchronously, so a lookup right after
	 * creation can still miss it; mapFragment holds the new instance in the meantime.
	 */
	public void ensureMapFragment() {
		if (!(getActivity().getSupportFragmentManager().findFragmentById(
				R.id.fragment_list_place_on_map) instanceof PlaceMapFragment)) {
			try {
				mapFragment = new PlaceMapFragment();

				FragmentTransaction transaction = getActivity()
						.getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.fragment_list_place_on_map,
						mapFragment);
				transaction.commit();

				mapFragment.setShowMoreListener(new MapListCallback(this));
			} catch (Exception e) {
			}
		} else {
			mapFragment = (PlaceMapFragment) getActivity()
					.getSupportFragmentManager().findFragmentById(
							R.id.fragment_list_place_on_map);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the container's layout params are not applied.
		rootView = inflater.inflate(R.layout.mapsearch_fragment, null);

		// The working filter starts with the currently selected province.
		filter = new FilterDTO();
		filter.setProvinceID(LocationHelper.getInstance(getActivity())
				.getProvinceId());

		Log.d("saveinstace", "onCreateView");
		listContainer = ((LinearLayout) rootView.findViewById(R.id.ll_fragment_list_place));
		mapContainer = ((LinearLayout) rootView.findViewById(R.id.ll_fragment_list_place_on_map));
		Log.d("saveinstace", ">>>>>onCreateView>>>>" + mapContainer);

		// Lets the first refreshProvinceFilter call run its needsReload check.
		needsReload = true;

		ensureListFragment();
		if (listFragment != null) {
			try {
				listFragment.resetList();
			} catch (Exception e) {
			}
			// The first load uses a separate default filter with the sort order CreateDate desc,
			// so the working filter stays province-only for later searches.
			defaultFilter = new FilterDTO();
			defaultFilter.setSortOrder("CreateDate%20desc");
			defaultFilter
					.setProvinceID(LocationHelper.getInstance(getActivity())
							.getProvinceId());
			listFragment.loadController = new FilterPlaceLoader(listFragment, defaultFilter, getActivity());
			listFragment.onPlacesLoaded(pageSize, true);
		}

		return rootView;

	}

	/**
	 * Same lookup-or-create pattern as ensureMapFragment, for the list container; a newly created
	 * list has adding places enabled before it is committed.
	 */
	void ensureListFragment() {
		if (!(getActivity().getSupportFragmentManager().findFragmentById(
				R.id.fragment_list_place) instanceof ListPlaceFragment)) {
			try {
				listFragment = new ListPlaceFragment();
				listFragment.enableAddPlace();
				FragmentTransaction transaction = getActivity()
						.getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.fragment_list_place, listFragment);
				transaction.commit();
			} catch (Exception e) {
			}
		} else {
			listFragment = (ListPlaceFragment) getActivity()
					.getSupportFragmentManager().findFragmentById(
							R.id.fragment_list_place);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clear the shared instance only if it is this fragment, so a newer instance is not
		// dropped.
		if (instance == this) {
			instance = null;
		}
	}

	/**
	 * Saves the page index, total and filter under the key constants. A non-null place list is
	 * saved wrapped in an FPlaceBasicDTO whose count is the list's size.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_INDEX, pageIndex);
		outState.putInt(KEY_TOTAL_RESULT, totalResult);
		outState.putSerializable(KEY_FILTER, filter);
		if (places != null) {
			FPlaceBasicDTO placesFilter = new FPlaceBasicDTO();
			placesFilter.setCountAllResult(this.places.size());
			placesFilter.setLstItem(this.places);
			outState.putSerializable(KEY_LIST_PLACE, placesFilter);
		}
	}

}
