/*
 * Dialog button handler that cancels its dialog on click without looking at the which index, so
 * any button can use it.
 */
package ixlanex.gmc.ddau.place;

import android.content.DialogInterface;

/**
 * Cancels the dialog.
 */
final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    final PlaceDetailActivity activity;
    
    DialogCancelClickListener(PlaceDetailActivity pda) {
        this.activity = pda;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
