/*
 * Called when a wifi share is submitted: it closes the progress dialog, shows a success toast and
 * sets RESULT_OK before going back, so the list screen reloads.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import android.app.Activity;

import ixlanex.gmc.bus.request2.ShareDoneListener;
import ixlanex.gmc.ddau.R;

final class WifiAddCompleteListener implements ShareDoneListener {
	final PlaceDetailWifiAddActivity activity;
	
	WifiAddCompleteListener(PlaceDetailWifiAddActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onComplete() {
		activity.progressDialog.dismiss();
		activity.showToast(activity.getResources().getString(R.string.str_success));
		activity.setResult(Activity.RESULT_OK);
		activity.onBackPressed();
	}
}
