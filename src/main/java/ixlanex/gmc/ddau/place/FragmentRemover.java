/*
 * On a place click, removes the activity's map fragment in a new support fragment transaction if
 * one is set, ignoring any exception.
 */
package ixlanex.gmc.ddau.place;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

final class FragmentRemover implements PlaceMarkerListener {
	final PlaceDetailActivity activity;
	FragmentRemover(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlaceClick() {
		try {
		if (activity.mapFragment != null) {
			FragmentManager fm = activity.getSupportFragmentManager();
			FragmentTransaction ftMapFragment = fm.beginTransaction();
			ftMapFragment.remove(activity.mapFragment);
			// commit runs the removal later on the main thread, not before this returns.
			ftMapFragment.commit();
		}
		} catch (Exception e ) {
			
		}
	}
}
