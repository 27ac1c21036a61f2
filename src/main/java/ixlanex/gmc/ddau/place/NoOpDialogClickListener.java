/*
 * Dialog button handler with an empty body, for buttons that need a listener but no action of
 * their own.
 */
package ixlanex.gmc.ddau.place;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final PlaceDetailActivity activity;
    
    NoOpDialogClickListener(PlaceDetailActivity pda) {
        this.activity = pda;
    } 
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
