/*
 * Runs on the UI thread after an image has loaded and calls the adapter's getInfoContents, which
 * reopens the selected marker's window so it redraws.
 */
package ixlanex.gmc.ddau.place;

final class InfoWindowRefreshTask implements Runnable {
  private final com.google.android.gms.maps.model.Marker marker;
  private final PlaceImageLoader loader;
  
  InfoWindowRefreshTask(PlaceImageLoader loader, com.google.android.gms.maps.model.Marker marker) {
    this.loader = loader;
    this.marker = marker;
  }
  
  @Override
  public final void run() {
    loader.adapter.getInfoContents(marker);
  }
}
