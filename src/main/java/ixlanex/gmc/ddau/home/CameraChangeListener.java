package ixlanex.gmc.ddau.home;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import ixlanex.gmc.ddau.R;

/**
 * Switches the search label between "show more" and "find here" as the camera moves.
 */
final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
	final NearbyMapFragment f;

	CameraChangeListener(NearbyMapFragment f) {
		this.f = f;

	}

	@Override
	public final void onCameraChange(CameraPosition cp) {
		// While a search is running the label keeps its loading text.
		if (f.progressBar.isShown()) {

		}
		else {
			// Same box test as performNearbySearch; keep both in step so the label matches what
			// the next search will do.
			if (cp.target.latitude < f.lastCameraTarget.latitude + f.searchTolerance
					&& cp.target.longitude < f.lastCameraTarget.longitude + f.searchTolerance
					&& cp.target.latitude > f.lastCameraTarget.latitude - f.searchTolerance
					&& cp.target.longitude > f.lastCameraTarget.longitude - f.searchTolerance) {
				f.searchLabel.setText(f.getResources().getString(R.string.str_show_more));
			}
			else {
				f.searchLabel.setText(f.getResources().getString(R.string.str_find_here));
			}
		}
	}

}
