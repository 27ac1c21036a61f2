/*
 * Dialog button handler that only dismisses the clicked dialog; the stored activity is not used.
 */
package ixlanex.gmc.ddau.place;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final PlaceDetailActivity activity;
	DismissDialogListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}

}
