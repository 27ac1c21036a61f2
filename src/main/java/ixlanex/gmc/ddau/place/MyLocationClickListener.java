/*
 * Click handler for the custom my-location button; it reuses the fragment's my-location handler to
 * recenter on the device.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class MyLocationClickListener implements android.view.View.OnClickListener {
  private final PlaceMapFragment fragment;
  
  MyLocationClickListener(PlaceMapFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View v) {
    fragment.onMyLocationButtonClick();
  }
}
