/*
 * UI-thread step after a photo loads. It calls getInfoContents, which re-shows the selected
 * marker's window, and ignores the returned view.
 */
package ixlanex.gmc.ddau.home;

import com.google.android.gms.maps.model.Marker;

final class PlaceInfoUpdateRunnable implements Runnable {
	final ImageLoadRunnable task;

	PlaceInfoUpdateRunnable(ImageLoadRunnable runnable, Marker marker) {
		task = runnable;
		m = marker;
	}

	private final Marker m;

	@Override
	public final void run() {
			task.adapter.getInfoContents(m);
	}
}
