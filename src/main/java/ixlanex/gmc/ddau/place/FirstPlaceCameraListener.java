/*
 * One-shot camera listener: on the first camera change, it centers the map on the first place in
 * the fragment's list without animation, then unregisters itself.
 */
package ixlanex.gmc.ddau.place;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

final class FirstPlaceCameraListener implements com.google.android.gms.maps.GoogleMap.OnCameraChangeListener {
  private final PlaceMapFragment fragment;
  
  FirstPlaceCameraListener(PlaceMapFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onCameraChange(CameraPosition position) {
    // With an empty list, get(0) throws and the exception is swallowed, so the camera stays where
    // it is.
    try {
      LatLng place = new LatLng(fragment.places
          .get(0).getLat(), fragment.places.get(0).getLng());
      fragment.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(place));
    } catch (Exception ex) {
    }
    
    fragment.googleMap.setOnCameraChangeListener(null);
  }
}
