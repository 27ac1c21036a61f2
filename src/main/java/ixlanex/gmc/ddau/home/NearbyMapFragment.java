/*
 * Shows places near the user or the camera centre as map markers with custom info windows. A
 * search starts from the first location fix or from the search button, is sent through
 * PlaceFilterQuery, and returns through NearbySearchCallback, which clears old markers and calls
 * showPlaces. searchRadius, zoomLevel and lastCameraTarget carry state between searches: searching
 * again close to the last framed results widens the query, while a new area restarts it. The
 * listener classes in this package read and write the package-private fields directly.
 */
package ixlanex.gmc.ddau.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.fetch2.PlaceFilterQuery;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;

public final class NearbyMapFragment extends Fragment implements View.OnClickListener, GoogleMap.OnMyLocationButtonClickListener {
	/**
	 * Shared instance handed out by getInstance. onDestroy clears it only while it still points to
	 * that fragment, so a newer instance survives.
	 */
	public static NearbyMapFragment instance = null;
	public View rootView;
	/**
	 * Sent with each query: 2 for a new area, then rising by 2 per repeat up to 1000.
	 */
	int searchRadius;
	private RelativeLayout searchButton;
	ProgressBar progressBar;
	TextView searchLabel;
	LatLng currentLocation;
	GoogleMap map;
	private List<Marker> markers = new ArrayList<Marker>();
	private FilterDTO filter = null;
	/**
	 * Half-width in degrees of the square around lastCameraTarget that counts as the same area,
	 * applied to latitude and longitude separately.
	 */
	float searchTolerance = 0.005f;
	/**
	 * Sent as the second query argument. It is 0 until the first search and 10 for a new area,
	 * then 20, 30 and 40 on repeats, holding at 40.
	 */
	int zoomLevel = 0;
	/**
	 * Camera target recorded after the last non-empty results were framed. It is (0,0) at start
	 * and after resetSearch, so the next search counts as a new area unless it is near (0,0).
	 */
	LatLng lastCameraTarget = new LatLng(0, 0);




	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(
	 * android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.nearby_fragment, null);
		searchButton = (RelativeLayout) rootView.findViewById(R.id.bt_search_nearby);
		progressBar = (ProgressBar) rootView.findViewById(R.id.pb_nearby_search);
		searchLabel = (TextView) rootView.findViewById(R.id.tv_search_nearby);
		searchButton.setOnClickListener(this);
		setupMap();
		return rootView;
	}

	/**
	 * Every move made through here also saves latlng through LocationHelper.
	 */
	void moveCamera(LatLng latlng) {
		CameraPosition cameraPosition = new CameraPosition.Builder()
				.target(latlng)
				.a()
				.build();
		LocationHelper.getInstance(getActivity()).saveLocation(latlng.latitude, latlng.longitude);
		map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
	}

	public static NearbyMapFragment getInstance() {
		if (instance == null) {
			Log.d("createfragmetn", ">>> new fragment >>> TabNearbyFragment");
			instance = new NearbyMapFragment();
		}
		return instance;
	}




	/**
	 * Photo handed from the loader thread to getInfoWindow, which shows it once and sets this back
	 * to null.
	 */
	public Bitmap cachedBitmap = null;



	private void setupMap() {
		// getMap can return null while the map is not ready. map then stays null, and onResume
		// tries the setup again.
		if (map == null) {
			SupportMapFragment mapFrag = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
			map = mapFrag.getMap();
			if (map != null) {
				map.setMyLocationEnabled(true);
				locationManager = (LocationManager) getActivity()
						.getSystemService(Context.LOCATION_SERVICE);
				map.setOnMyLocationButtonClickListener(this);
				onMyLocationButtonClick();
				map.setOnMyLocationChangeListener(new MyLocationListener(this));
				map.setInfoWindowAdapter(new PlaceInfoWindowAdapter(this));
				map.setOnInfoWindowClickListener(new MarkerClickListener(this));
				map.setOnCameraChangeListener(new CameraChangeListener(this));
			}
		}

	}

	private LocationManager locationManager;

	/**
	 * Returning true tells the map the click is handled, so only the camera move made here
	 * happens.
	 */
	@Override
	public boolean onMyLocationButtonClick() {
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(getResources().getString(R.string.str_can_not_detect_your_location_on_map))
			.setMessage(getResources().getString(R.string.str_do_you_want_to_enable_GPS))
			.setCancelable(true)
			.setNegativeButton("C\u00e0i \u0111\u1eb7t",new OpenSettingsClickListener(this))
			.setPositiveButton("H\u1ee7y b\u1ecf",new DismissClickListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			Location location = map.getMyLocation();
			// getMyLocation is null until the my-location layer has a fix. The last known location
			// of the best enabled provider is used instead; if that is null too, the camera stays
			// where it is.
			if (location == null) {
				// Creating a criteria object to retrieve provider
				Criteria criteria = new Criteria();

				// Getting the name of the best provider
				String provider = locationManager.getBestProvider(criteria, true);

				// Getting Current Location From GPS or Network
				location = locationManager.getLastKnownLocation(provider);
				if (location != null) {
					LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
					moveCamera(latlng);
				}

			}
			else {
				LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
				moveCamera(latlng);
			}
		}
		return true;
	}
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		setupMap();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}
	protected void clearMarkers() {
		for (int i=0;i<markers.size();i++) {
			markers.get(i).remove();;
		}
		markers.clear();
	}

	/**
	 * Needs currentLocation to be set, which both callers do first. Without a filter,
	 * queryFilteredPlaces gets the point, the radius and the saved province id, with its other
	 * arguments empty, 0, false or -1. With a filter, the filter's nearby fields are written and
	 * loadFilteredPlaces is used.
	 */
	final void performNearbySearch() {
		// Searching again near the last result area widens the radius and the page size
		if (currentLocation.latitude < lastCameraTarget.latitude + searchTolerance
				&& currentLocation.longitude < lastCameraTarget.longitude + searchTolerance
				&& currentLocation.latitude > lastCameraTarget.latitude - searchTolerance
				&& currentLocation.longitude > lastCameraTarget.longitude - searchTolerance) {
			// Radius at or above 1000 is capped at 1000, e.g. after resetSearch sets it to 10000.
			if (searchRadius >= 1000) {
				searchRadius = 1000;
			}
			else {
				searchRadius += 2;
			}
			if(zoomLevel>=40){
				zoomLevel = 40;
			} else{
				zoomLevel += 10;
			}

		}
		else {
			// A new area restarts at 10 with radius 2. Three repeats in that area give 20/4, 30/6
			// and 40/8; later repeats keep 40 while the radius still grows.
			zoomLevel = 10;
			searchRadius = 2;
		}
		PlaceFilterQuery filterQuery = new PlaceFilterQuery(getActivity());
		filterQuery.setListener(new NearbySearchCallback(this));
		if (filter == null) {
			filterQuery.queryFilteredPlaces(
					0, 
					zoomLevel,
					"", 
					0, 
					false, 
					-1, 
					-1, 
					-1,
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					LocationHelper.getInstance(getActivity()).getProvinceId()+"",
					"",
					currentLocation.latitude, 
					currentLocation.longitude, 
					searchRadius,
					-1,
					-1,
					"",
					AppManager.getInstance().getSecureKey());
		}
		else {
			// These setters change the stored filter itself, so getFilter returns it with the
			// latest nearby point and radius.
			filter.setNearbyLat(currentLocation.latitude);
			filter.setNearbyLng(currentLocation.longitude);
			filter.setNearbyRadius(searchRadius);
			filterQuery.loadFilteredPlaces(zoomLevel, filter, AppManager.getInstance().getSecureKey());
		}
	}

	public final void openPlaceDetail(int placeId) {
		Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
		intent.putExtra("EXTRA_PLACE_ID", placeId);
		getActivity().startActivity(intent);
	}

	/**
	 * Adds one marker per place without removing earlier ones, so callers clear the markers first.
	 * An empty or null list adds nothing and leaves the camera and lastCameraTarget unchanged.
	 */
	protected final void showPlaces(FPlaceBasicDTO places) {
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

		if (places.getLstItem() != null && places.getLstItem().size() > 0 ) {
			for (int i=0 ; i < places.getLstItem().size(); i++){
				// The snippet packs address@rating@photo@id@reviews@foodKind for the info window
				markers.add(map.addMarker(new MarkerOptions()
				.position(new LatLng(
						places.getLstItem().get(i).getLat(), 
						places.getLstItem().get(i).getLng()))
				.snippet(new StringBuilder()							
						.append(places.getLstItem().get(i).getFullAddress())
						.append("@")
						.append(places.getLstItem().get(i).getAvgRating())
						.append("@")
						.append(places.getLstItem().get(i).getPlacePhoto())
						.append("@")
						.append(places.getLstItem().get(i).getID())
						.append("@")
						.append(places.getLstItem().get(i).getReviewTotal())
						.append("@")
						.append(places.getLstItem().get(i).getFoodKindNotNull())					
						.toString()
						)										
						.title(places.getLstItem().get(i).getName())
						.icon(BitmapDescriptorFactory.defaultMarker()))						
						);
				boundsBuilder.include(new LatLng(
						places.getLstItem().get(i).getLat(), 
						places.getLstItem().get(i).getLng()
						));
			}

			LatLngBounds bounds = boundsBuilder.build();
			map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60));
			lastCameraTarget = map.getCameraPosition().target;
		}
	}

	/**
	 * Storing a filter starts a search at once from the camera centre, as a tap on the search
	 * button would.
	 */
	public final void setFilter(FilterDTO filter) {
		this.filter = filter;
		onClick(searchButton);
	}

	public final FilterDTO getFilter() {
		return filter;
	}

	/**
	 * With lastCameraTarget back at (0,0), the next search almost always counts as a new area.
	 * That search overwrites the radius of 10000 and the value 10 set here with 2 and 10.
	 */
	public final void resetSearch() {
		filter = null;
		zoomLevel = 10;
		searchRadius = 10000;
		lastCameraTarget = new LatLng(0, 0);
		clearMarkers();
		searchLabel.setText(getResources().getString(R.string.str_find_here));
	}

	public String photoName;

	public Marker selectedMarker;

	/**
	 * Photo loader thread for the latest info window; it is interrupted if still alive when
	 * another window is built.
	 */
	public Thread imageThread;


	/**
	 * Only the search button is handled. It searches around the current camera centre, which
	 * performNearbySearch then compares with lastCameraTarget.
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_search_nearby: {
			progressBar.setVisibility(View.VISIBLE);
			searchLabel.setText(getResources().getString(R.string.str_loading));
			currentLocation = map.getCameraPosition().target;
			performNearbySearch();
			break;
		}
		}
	}
}
