/*
 * One-shot camera listener: on the first camera change after it is installed, it animates the map
 * to fit the given bounds with the given pixel padding, then unregisters itself.
 */
package ixlanex.gmc.ddau.place;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

final class BoundsCameraListener implements com.google.android.gms.maps.GoogleMap.OnCameraChangeListener {
  private final LatLngBounds bounds;
  private final int padding;
  private final PlaceMapFragment fragment;
  
  BoundsCameraListener(PlaceMapFragment fragment, LatLngBounds bounds, int padding) {
    this.fragment = fragment;
    this.bounds = bounds;
    this.padding = padding;
  }
  
  @Override
  public final void onCameraChange(CameraPosition position) {
    // Any exception from the animation is ignored, so the listener is still removed below.
    try {
      fragment.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, padding));
    } catch (Exception ignored) {
    }
    
    fragment.googleMap.setOnCameraChangeListener(null);
  }
}
