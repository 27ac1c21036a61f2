/*
 * Handles info-window taps. A set place listener takes precedence. Otherwise the place ID is read
 * from the snippet and opens the review screen in review mode, or the detail screen.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.dto.PlaceBasicDTO;

final class MarkerClickListener implements com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener {
  private final PlaceMapFragment fragment;
  
  MarkerClickListener(PlaceMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
  
  @Override
  public final void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
    if (fragment.placeSelectedListener != null) {
      fragment.placeSelectedListener.onPlaceClick();
    } else {
      String id = marker.getSnippet().split("@")[3];
      int placeId = Integer.parseInt(id);

      if (fragment.reviewMode) {
        PlaceBasicDTO place = null;

        for (PlaceBasicDTO p : fragment.places) {
          if (p.getID() == placeId) {
            place = p;
            break;
          }
        }

        // An ID that is absent from the loaded list makes the tap do nothing.
        if (place == null) {
          return;
        }

        fragment.openReviewActivity(place);
      } else {
        fragment.openPlaceDetail(placeId);
      }
    }
  }

}
