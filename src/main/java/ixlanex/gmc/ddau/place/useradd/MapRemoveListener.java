/*
 * When a place on the map is tapped, this commits a transaction that removes the activity's
 * current map fragment from the screen.
 */
package ixlanex.gmc.ddau.place.useradd;

import android.support.v4.app.FragmentTransaction;

import ixlanex.gmc.ddau.place.PlaceMarkerListener;

final class MapRemoveListener implements PlaceMarkerListener {
	final PlaceUserAddDetailActivity activity;

	MapRemoveListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPlaceClick() {
		try {
			// mapFragment stays null until showMap first runs, so a tap before any map was shown
			// does nothing.
			if (activity.mapFragment != null) {
				FragmentTransaction transaction = activity
						.getSupportFragmentManager().beginTransaction();
				transaction.remove(activity.mapFragment);
				transaction.commit();
			}
		} catch(Exception e) {

		}
	}

}
