/*
 * Posted to the UI thread by PlaceDetailUiCallback to reload the detail activity's photo count.
 */
package ixlanex.gmc.ddau.place;

final class PlaceDetailRefreshTask implements Runnable {
  private final PlaceDetailUiCallback owner;

  PlaceDetailRefreshTask(PlaceDetailUiCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.activity.loadPhotoCount();
  }
}
