package ixlanex.gmc.ddau.home;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that opens the system location source settings.
 */
final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
	final NearbyMapFragment f;

	OpenSettingsClickListener(NearbyMapFragment f) {
		this.f = f;

	}

	@Override
	public final void onClick(@SuppressWarnings("unused") DialogInterface dialog,@SuppressWarnings("unused") int id) {
		f.startActivity(new Intent(
				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

}
