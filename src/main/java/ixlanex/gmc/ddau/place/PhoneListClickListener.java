/*
 * Maps a tapped phone-list row to phoneNumbers[which], so the array must follow the dialog items'
 * order, and asks the activity to confirm that call.
 */
package ixlanex.gmc.ddau.place;

import android.content.DialogInterface;

final class PhoneListClickListener implements DialogInterface.OnClickListener {
	final PlaceDetailActivity activity;
	PhoneListClickListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.confirmCall(activity.phoneNumbers[which]);		
	}

}
