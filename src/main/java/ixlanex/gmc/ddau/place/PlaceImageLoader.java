/*
 * Background task that loads the fragment's current image URL into cachedBitmap, then posts an
 * InfoWindowRefreshTask so the window is rebuilt and getInfoWindow can pick up the bitmap.
 */
package ixlanex.gmc.ddau.place;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.util.ImageLoaderConfig;

final class PlaceImageLoader implements Runnable {
  private final com.google.android.gms.maps.model.Marker marker;
  final PlaceInfoWindowAdapter adapter;
  
  PlaceImageLoader(PlaceInfoWindowAdapter adapter, com.google.android.gms.maps.model.Marker marker) {
    this.adapter = adapter;
    this.marker = marker;
  }
  
  @Override
  public final void run() {
    try {
      PlaceMapFragment fragment = adapter.fragment;
      ImageLoader imageLoader = ImageLoader.getInstance();
      String imageUrl = adapter.fragment.imageUrl;
      ImageLoaderConfig.getInstance(adapter.fragment.getActivity());
      fragment.cachedBitmap = imageLoader.loadImageSync(imageUrl, ImageLoaderConfig.squareOptions);
    } catch (Exception e) {
      // A failed or interrupted load posts nothing, so the default image stays.
      return;
    }
    
    android.app.Activity activity = adapter.fragment.getActivity();
    // The activity is null once the fragment is detached, and then no refresh is posted.
    if (adapter.fragment.cachedBitmap != null && activity != null) {
      activity.runOnUiThread(new InfoWindowRefreshTask(PlaceImageLoader.this, marker));
    }
  }
}
