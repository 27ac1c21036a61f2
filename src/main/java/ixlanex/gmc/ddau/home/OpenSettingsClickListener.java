/*
 * Dialog button handler that opens the system location source settings from the nearby map's
 * prompt shown when both location providers are off.
 */
package ixlanex.gmc.ddau.home;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
	final NearbyMapFragment fragment;

	OpenSettingsClickListener(NearbyMapFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public final void onClick(@SuppressWarnings("unused") DialogInterface dialog,@SuppressWarnings("unused") int id) {
		fragment.startActivity(new Intent(
				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

}
