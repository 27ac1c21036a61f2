package ixlanex.gmc.ddau.place;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Fits the camera to all places on the next camera change, then unregisters itself.
 */
final class BoundsCameraListener implements com.google.android.gms.maps.j {
  private final LatLngBounds bounds;
  private final int padding;
  private final PlaceMapFragment fragment;
  
  BoundsCameraListener(PlaceMapFragment fragment, LatLngBounds bounds, int padding) {
    this.fragment = fragment;
    this.bounds = bounds;
    this.padding = padding;
  }
  
  @Override
  public final void a(CameraPosition position) {
    // A failure is ignored and the listener is still removed, so the fit is tried only once.
    try {
      fragment.googleMap.b(com.google.android.gms.maps.b_2.a(bounds, padding));
    } catch (Exception ignored) {
    }
    
    fragment.googleMap.a((com.google.android.gms.maps.j) null);
  }
}
