/*
 * Background task that synchronously loads the photo named by the fragment's photoName and stores
 * the bitmap in cachedBitmap. It then posts a UI-thread step so the open info window is redrawn
 * with that bitmap.
 */
package ixlanex.gmc.ddau.home;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.maps.model.Marker;

import ixlanex.gmc.util.ImageLoaderConfig;

final class ImageLoadRunnable implements Runnable {
	final PlaceInfoWindowAdapter adapter;

	ImageLoadRunnable(PlaceInfoWindowAdapter adap, Marker marker) {
		adapter = adap;
		m = marker;

	}

	private final Marker m;

	@Override
	public final void run() {
		try {
			ImageLoader imageLoader = ImageLoader.getInstance();
			String photoName = adapter.fragment.photoName;
			ImageLoaderConfig.getInstance(adapter.fragment.getActivity());
			adapter.fragment.cachedBitmap = imageLoader.loadImageSync(photoName, ImageLoaderConfig.squareOptions);
		} catch (Exception e) {
			// Any exception from the load ends the task with no UI update.
			return;
		}
		android.app.Activity activity = adapter.fragment.getActivity();
		if (adapter.fragment.cachedBitmap != null && activity != null) {
			activity.runOnUiThread(new PlaceInfoUpdateRunnable(this, m));
		}
	}
}
