package ixlanex.gmc.ddau.place;

import ixlanex.gmc.util.ConfigCallback;

/**
 * Provides {@link ConfigCallback} implementation that refreshes the place detail screen on the UI thread.
 *
 */
final class PlaceDetailUiCallback implements ConfigCallback {

  final PlaceDetailActivity activity;

  PlaceDetailUiCallback(PlaceDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The refresh is posted to the UI thread rather than run on the caller's thread.
   */
  @Override
  public void onReady() {
    activity.runOnUiThread(new PlaceDetailRefreshTask(PlaceDetailUiCallback.this));
  }
}
