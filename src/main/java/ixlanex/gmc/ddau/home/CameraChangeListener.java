/*
 * Sets the nearby map's search label as the camera moves, unless a search is running. A target
 * still within searchTolerance of the last framed results offers more results; any other target
 * offers a search at the new spot.
 */
package ixlanex.gmc.ddau.home;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import ixlanex.gmc.ddau.R;

final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
	final NearbyMapFragment fragment;

	CameraChangeListener(NearbyMapFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public final void onCameraChange(CameraPosition cp) {
		if (fragment.progressBar.isShown()) {

		}
		else {
			// Example: a last latitude of 10.000 with tolerance 0.005 accepts 10.004 but not
			// 10.006. Both axes must pass, and the comparisons are strict.
			if (cp.target.latitude < fragment.lastCameraTarget.latitude + fragment.searchTolerance
					&& cp.target.longitude < fragment.lastCameraTarget.longitude + fragment.searchTolerance
					&& cp.target.latitude > fragment.lastCameraTarget.latitude - fragment.searchTolerance
					&& cp.target.longitude > fragment.lastCameraTarget.longitude - fragment.searchTolerance) {
				fragment.searchLabel.setText(fragment.getResources().getString(R.string.str_show_more));
			}
			else {
				fragment.searchLabel.setText(fragment.getResources().getString(R.string.str_find_here));
			}
		}
	}

}
