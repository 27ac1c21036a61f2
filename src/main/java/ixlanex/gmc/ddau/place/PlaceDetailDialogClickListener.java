/*
 * Passes the index of the chosen dialog list item to the activity's onReportSelected, which
 * decides what that index means.
 */
package ixlanex.gmc.ddau.place;

import android.content.DialogInterface;

final class PlaceDetailDialogClickListener implements DialogInterface.OnClickListener {
    final PlaceDetailActivity activity;
    
    PlaceDetailDialogClickListener(PlaceDetailActivity pda) {
        this.activity = pda;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onReportSelected(which);
    }
}
