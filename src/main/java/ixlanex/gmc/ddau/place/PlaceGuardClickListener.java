/*
 * Opens the activity's options menu only when the stored userId is not -1; otherwise an alert
 * dialog is shown instead.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class PlaceGuardClickListener implements View.OnClickListener {
    final PlaceDetailActivity activity;

    PlaceGuardClickListener(PlaceDetailActivity placedetailactivity) {
        super();
        activity = placedetailactivity;
    }

    @Override
    public final void onClick(View view) {
    	if(ixlanex.gmc.util.UserAccountHelper.getInstance(activity.getApplicationContext()).userId == -1) {
        	ixlanex.gmc.util.DialogHelper.showAlert(activity, "Thông báo");
    	}else {
    		activity.showOptionsMenu();    		
    	}

    }
}
