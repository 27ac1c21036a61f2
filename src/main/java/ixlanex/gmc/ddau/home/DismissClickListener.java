/*
 * Dialog button handler that closes the dialog it was clicked in, attached to the positive button
 * of NearbyMapFragment's location prompt.
 */
package ixlanex.gmc.ddau.home;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final NearbyMapFragment fragment;

	DismissClickListener(NearbyMapFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public final void onClick(DialogInterface dialog,@SuppressWarnings("unused") int id) {
		dialog.dismiss();
	}

}
