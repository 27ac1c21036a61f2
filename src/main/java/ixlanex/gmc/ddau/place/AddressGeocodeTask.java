package ixlanex.gmc.ddau.place;

import com.google.android.gms.maps.model.LatLng;

import ixlanex.gmc.util.LocationHelper;

/**
 * Runs off the UI thread: stores the reverse geocoded address in fragment.currentAddress, where
 * AddressFetchListener picks it up on the timer's next finish. A lookup for a camera target that
 * has since moved stores nothing.
 */
final class AddressGeocodeTask implements Runnable {
  private final LatLng latLng;
  final PlaceMapFragment fragment;

  AddressGeocodeTask(PlaceMapFragment fragment, LatLng latLng) {
    this.fragment = fragment;
    this.latLng = latLng;
  }

  @Override
  public final void run() {
    String address = LocationHelper.reverseGeocode(latLng.latitude, latLng.longitude);
    if (latLng == fragment.cameraTarget) {
      fragment.currentAddress = address;
    }
  }
}
