package ixlanex.gmc.ddau.place;

/**
 * Callback that, when set on the map fragment, replaces its default info-window tap handling.
 */
public interface PlaceMarkerListener {
  void onPlaceClick();
}
