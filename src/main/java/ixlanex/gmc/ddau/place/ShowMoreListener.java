package ixlanex.gmc.ddau.place;

/**
 * Callback that the map fragment's show-more button invokes to request more places.
 */
public interface ShowMoreListener {
  void onShowMore();
}
