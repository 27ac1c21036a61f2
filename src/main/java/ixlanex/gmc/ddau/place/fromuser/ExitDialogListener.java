/*
 * Dialog button handler that dismisses the dialog and then finishes the tip editing screen,
 * whichever button was pressed.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {

	final TipCreate_EditTipActivity activity;
	ExitDialogListener(TipCreate_EditTipActivity a) { activity = a; }
	
	@Override
	public final void onClick(final DialogInterface dialog, final int arg1) {
		dialog.dismiss();
		activity.finish();				
	}
}
