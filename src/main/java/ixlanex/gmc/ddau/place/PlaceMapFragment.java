/*
 * Shows places on a map in one of two modes, fixed before the view is created. Current-location
 * mode shows a marker image and the address label and recenters on a preset or device position.
 * List mode draws a marker per place, with the info window fields packed into its snippet; it fits
 * the camera through one-shot camera listeners and routes info window taps. In both modes, each
 * recenter and each finger lift that moved the center starts a reverse-geocode thread, and a
 * RepeatTimer watches for the result. A show-more button lets a ShowMoreListener page in places
 * through appendPlaces.
 */
package ixlanex.gmc.ddau.place;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.ScreenUtils;

public final class PlaceMapFragment extends Fragment implements com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener {
  private MapView mapView;
  com.google.android.gms.maps.GoogleMap googleMap;
  TextView addressText;
  private ImageView myLocationButton;
  private ImageView markerImage;
  private LinearLayout showMoreLayout;
  private ProgressBar showMoreProgress;
  private TextView showMoreText;
  private TouchInterceptLayout containerLayout;
  private LocationManager locationService;
  
  /**
   * When set, info-window taps go to this listener instead of opening the detail or review
   * screens.
   */
  PlaceMarkerListener placeSelectedListener;
  /**
   * If null when the view is built, the show-more button is hidden; setting it later shows the
   * button.
   */
  ShowMoreListener showMoreListener;
  
  /**
   * Backs the markers. setPlaces stores the caller's list itself, and appendPlaces adds into it.
   */
  List<PlaceBasicDTO> places = new ArrayList<PlaceBasicDTO>();

  private LocationManager locationManager;

  /**
   * Position to center on instead of the device location when current-location mode opens; it is
   * read only in onCreateView.
   */
  private LatLng pendingLatLng = null;
  /**
   * URL of the image for the info window built last; PlaceImageLoader reads it.
   */
  public String imageUrl;
  /**
   * Bitmap handed from the loader thread to the next info window build, which uses it once and
   * clears it.
   */
  public Bitmap cachedBitmap = null;

  // Zoom to current location
  private boolean showCurrentLocation = false;
  /**
   * When true, an info-window tap opens the review screen; otherwise it opens the detail screen.
   */
  public boolean reviewMode = false;
  
  /**
   * Created on the first fetchAddress and reused after that.
   */
  RepeatTimer addressFetcher;

  private double lastLatitude = 0;
  private double lastLongitude = 0;
  /**
   * Written by the geocode thread and read by AddressFetchListener, so it is volatile; null means
   * no result yet.
   */
  volatile String currentAddress;
  
  /**
   * Last center an address lookup was started for; TouchInterceptLayout compares against it to
   * skip repeat lookups.
   */
  LatLng cameraTarget = null;
  
  /**
   * Image loading thread, if any; it is interrupted when another info window is built.
   */
  public Thread imageThread;
  public com.google.android.gms.maps.model.Marker selectedMarker;
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.place_list_place_on_map_fragment, container, false);

    // Map setup failures are swallowed, so the show-more controls below are still wired.
    try {
      // Gets the MapView from the XML layout and creates it
      mapView = (MapView) view.findViewById(R.id.location_map);
      // The MapView must receive the fragment's lifecycle calls; onResume, onLowMemory and
      // onDestroy below forward them.
      mapView.onCreate(savedInstanceState);
      addressText = (TextView) view.findViewById(R.id.tv_place_add_address);
      markerImage = (ImageView) view.findViewById(R.id.iv_place_add_marker);

      myLocationButton = (ImageView) view.findViewById(R.id.ib_my_location);

      // Get the map from the MapView
      googleMap = mapView.getMap();

      // Without a map, only a toast is shown and no map listener is registered.
      if (googleMap == null) {
        Toast.makeText(getActivity().getApplicationContext(), "Google Maps not available", Toast.LENGTH_LONG).show();
      } else {
        googleMap.setMyLocationEnabled(true);
        googleMap.setOnMyLocationButtonClickListener(this);
        googleMap.getUiSettings().b();
        googleMap.getUiSettings().a();
        myLocationButton.setOnClickListener(new MyLocationClickListener(PlaceMapFragment.this));
        
        // showCurrentLocation and pendingLatLng are read only here, so their setters must run
        // before the view is created.
        if (showCurrentLocation) {
          locationService = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
          
          addressText.setVisibility(View.VISIBLE);
          markerImage.setVisibility(View.VISIBLE);
          
          // A preset position wins; without one, the device location is used, as if the
          // my-location button had been tapped.
          if (pendingLatLng != null) {
            updateCameraPosition(pendingLatLng);
          } else {
            onMyLocationButtonClick();
          }
        } else {
          googleMap.setInfoWindowAdapter(new PlaceInfoWindowAdapter(this));
          googleMap.setOnInfoWindowClickListener(new MarkerClickListener(PlaceMapFragment.this));
          
          zoomToMarkers();
        }
      }
    } catch (Exception ignored) {
    }

    showMoreLayout = (LinearLayout) view.findViewById(R.id.ll_button_show_more);
    showMoreProgress = (ProgressBar) view.findViewById(R.id.pb_button_show_more);
    showMoreText = (TextView) view.findViewById(R.id.tv_button_show_more);

    // Resets the button to its view-more state; visibility then depends on whether a listener was
    // set.
    showViewMore();

    if (showMoreListener == null) {
      showMoreLayout.setVisibility(View.GONE);
    } else {
      showMoreLayout.setVisibility(View.VISIBLE);
    }

    showMoreLayout.setOnClickListener(new ShowMoreClickListener(PlaceMapFragment.this));

    // The map view is wrapped so that finger lifts can start address lookups.
    containerLayout = new TouchInterceptLayout(this, getActivity());
    containerLayout.addView(view);
    return containerLayout;
  }
  
  @Override
  public final void onLowMemory() {
    super.onLowMemory();
    mapView.onLowMemory();
  }
  
  @Override
  public final void onDestroyView() {
    // clear google map
    if (googleMap != null) {
      googleMap.clear();
    }
    googleMap = null;
    System.gc();
    
    super.onDestroyView();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    
    mapView.onDestroy();
  }

  @Override
  public final void onResume() {
    super.onResume();
    
    mapView.onResume();
  }
  
  /**
   * Centers on the device using the map's own location first, then the last known fix of the best
   * enabled provider. With both GPS and network providers off, it opens location settings instead.
   * Returning false lets the map also apply its default behaviour when it is the caller.
   */
  @Override
  public final boolean onMyLocationButtonClick() {
    LatLng myLatLng;
    if (locationManager == null) {
      locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
      Toast.makeText(getActivity().getApplicationContext(), "This function needs GPS enabled", Toast.LENGTH_SHORT)
          .show();
      Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      startActivity(myIntent);
    } else {
      try {
        Location location = googleMap.getMyLocation();

        if (location == null) {
          // Passing true makes getBestProvider consider only enabled providers.
          location = locationManager.getLastKnownLocation(locationManager.getBestProvider(new Criteria(),
              true));

          if (location == null) {
            Toast.makeText(getActivity().getApplicationContext(), "Check your GPS!", Toast.LENGTH_SHORT).show();
          } else {
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            updateCameraPosition(myLatLng);
          }
        } else {
          myLatLng = new LatLng(location.getLatitude(), location.getLongitude());

          updateCameraPosition(myLatLng);
        }
      } catch (RuntimeException e) {
        // Runtime failures are logged and otherwise ignored.
        e.printStackTrace();
      }
    }
    
    return false;
  }
  
  public final void setPendingLatLng(LatLng latLng) {
    pendingLatLng = latLng;
  }
  
  public final void setPlaces(List<PlaceBasicDTO> places) {
    try {
      // Clearing throws while the map is null, and that is ignored. No new markers are drawn here;
      // they come from view creation or appendPlaces.
      googleMap.clear();
    } catch (Exception ex) {
    }
    
    this.places = places;

    // A null or empty list leaves the show-more button as it is.
    if (places != null && places.size() > 0) {
      showViewMore();
    }
  }
  
  public final void setPlaceSelectedListener(PlaceMarkerListener placeSelectedListener) {
    this.placeSelectedListener = placeSelectedListener;
  }
  
  /**
   * Switches to current-location mode; it takes effect only if called before onCreateView.
   */
  public final void setShowCurrentLocation() {
    this.showCurrentLocation = true;
  }
  
  public final void setShowMoreVisibility(int visiblity) {
    try {
      // Calls made before the view exists hit a null layout, and they are ignored.
      showMoreLayout.setVisibility(visiblity);
    } catch (Exception ignored) {
    }
  }

  public final void setShowMoreListener(ShowMoreListener listener) {
    this.showMoreListener = listener;

    // Before the view exists, onCreateView shows the button itself, because the listener is
    // already set by then.
    if (showMoreLayout != null) {
      showMoreLayout.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Records the target, shows the detecting text, starts an address lookup for it, and moves the
   * camera there without animation.
   */
  private void updateCameraPosition(LatLng latLng) {
    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).a().build();
    cameraTarget = null;
    
    if ((cameraTarget == null) || (cameraTarget.latitude != latLng.latitude && cameraTarget.longitude != latLng.longitude)) {
      cameraTarget = latLng;
      Log.e("Cam", cameraTarget.latitude + "/" + cameraTarget.longitude);
      addressText.setText(getResources()
          .getString(R.string.str_detecting));
      fetchAddress(cameraTarget);
    }
    
    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
  }
  
  /**
   * Requires the map; googleMap is null before the view is created, when Maps is unavailable, and
   * after onDestroyView.
   */
  public final double getCameraLatitude() {
    return googleMap.getCameraPosition().target.latitude;
  }
  
  public final double getCameraLongitude() {
    return googleMap.getCameraPosition().target.longitude;
  }
  
  /**
   * Returns whatever the label shows, which may still be the detecting text while a lookup runs.
   */
  public final String getAddressText() {
    return addressText.getText().toString();
  }

  public final void openPlaceDetail(int placeId) {
    Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
    intent.putExtra("EXTRA_PLACE_ID", placeId);
    getActivity().startActivity(intent);
  }
  
  /**
   * The reverse geocode runs on its own thread, and the timer shows its address once it arrives.
   * One timer is reused across calls, and each call replaces its listener before starting it.
   */
  protected final void fetchAddress(LatLng latLng) {
    if (addressFetcher == null) {
      addressFetcher = new RepeatTimer(1000, 1000);
    }
    
    // Cleared first, so the listener does not show a previous lookup's address.
    currentAddress = null;
    new Thread(new AddressGeocodeTask(this, latLng)).start();

    addressFetcher.listener = new AddressFetchListener(PlaceMapFragment.this);

    addressFetcher.start();
  }
  
  public final void appendPlaces(List<PlaceBasicDTO> places) {
    if (places == null) {
      return;
    }
    
    // The button leaves its loading state only when new places arrived; an empty page keeps the
    // loading text.
    if (places != null && places.size() > 0) {
      showViewMore();
    }
    
    // An empty list still clears, redraws every marker and refits the camera.
    this.places.addAll(places);
    // zoomToMarkers adds a marker for every place, so the markers drawn before are removed first.
    googleMap.clear();

    zoomToMarkers();
  }

  public final void openReviewActivity(PlaceBasicDTO place) {
    Intent intent = new Intent(getActivity(), ReviewCreate_EditReviewActivity.class);
    intent.putExtra("Type", 1);
    intent.putExtra("EXTRA_PLACE_INFO", place);
    getActivity().startActivity(intent);
  }

  /**
   * Adds a marker per place and aims the camera. With one place or none, a one-shot listener
   * centers on the first place at the next camera change. With more, a one-shot listener fits the
   * bounds of all places with 80 dp of padding, and the zoom-in animation below supplies the
   * camera change that fires it.
   */
  private void zoomToMarkers() {
    LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
    for (int i = 0; i < places.size(); i++) {
      LatLng latLng = new LatLng(places.get(i).getLat(), places.get(i).getLng());

      boundBuilder.include(latLng);

      addMarker(i);
    }

    // An empty list never reaches build, which needs at least one included point.
    if (places.size() <= 1) {
      com.google.android.gms.maps.MapsInitializer.initialize(getActivity());
      googleMap.setOnCameraChangeListener(new FirstPlaceCameraListener(this));
    } else {
      LatLngBounds bound = boundBuilder.build();
      int padding = ScreenUtils.dpToPx(80.0F, getActivity());
      com.google.android.gms.maps.MapsInitializer.initialize(getActivity());
      googleMap.setOnCameraChangeListener(new BoundsCameraListener(this, bound, padding));

      com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.zoomIn();
      googleMap.animateCamera(cameraUpdate);
    }
  }

  private void addMarker(int i) {
    googleMap.addMarker(new MarkerOptions().position(new LatLng(places.get(i).getLat(),
        places.get(i).getLng())).snippet(
        places.get(i).getFullAddress() + "@" + places.get(i).getAvgRating() + "@"
            + places.get(i).getPlacePhoto() + "@" + places.get(i).getID() + "@"
            + places.get(i).getReviewTotal() + "@" + places.get(i).getFoodKindNotNull()).title(
        places.get(i).getName()).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker()));
  }

  /**
   * Turns the spinner on and shows the button with the loading text; this is ignored before the
   * view is created.
   */
  public final void showLoading() {
    try {
      showMoreProgress.setVisibility(View.VISIBLE);
      showMoreLayout.setVisibility(View.VISIBLE);
      showMoreText.setText(getResources().getString(R.string.str_loading));
    } catch (Exception ignored) {
    }
  }


  /**
   * Restores the view-more state; it is also called whenever a non-empty page of places arrives.
   */
  public final void showViewMore() {
    try {
      showMoreProgress.setVisibility(View.GONE);
      showMoreLayout.setVisibility(View.VISIBLE);
      showMoreText.setText(getResources().getString(R.string.str_view_more));
    } catch (Exception ignored) {
    }
  }
}
