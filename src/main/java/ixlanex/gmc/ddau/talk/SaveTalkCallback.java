/*
 * Handles the insert reply for a new talk. A ban shows the server message under a fixed title and
 * resets the account. Otherwise an alert shows the message and the activity result is set from the
 * result flag.
 */
package ixlanex.gmc.ddau.talk;

import android.app.Activity;

import ixlanex.gmc.bus.request2.TalkInsertListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

//when the talk is inserted
final class SaveTalkCallback implements TalkInsertListener {
	final Talk_Create_EditTalk activity;
	SaveTalkCallback(Talk_Create_EditTalk a){
		activity = a;
	}
	@Override
	public void onResult(DoResultDTO result) {
		activity.dismissProgress();
		// The ban check comes first, so a banned reply sets no activity result.
		if (result.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(activity, "Thông báo", result.getMessage());
            UserAccountHelper.getInstance(activity).reset();
            UserAccountHelper.getInstance(activity);
        } else {
        	activity.showAlert(activity.getResources().getString(R.string.str_done), result.getMessage());
        	//if insert ok
    	    if (result.getResult())
    	    {
    	    	// On success, the talk with its chosen category and province goes back as the OK
    	    	// result. A failed insert returns CANCELED with the same intent.
    	    	activity.resultIntent.putExtra("EXTRA_TALK_INFO", activity.talk);
    	    	activity.resultIntent.putExtra("EXTRA_TALK_CATEGORY", activity.selectedCategory);
    	    	activity.resultIntent.putExtra("EXTRA_TALK_PROVINCE", activity.selectedProvince);
    	    	activity.setResult(Activity.RESULT_OK, activity.resultIntent);
    	    }else{
    	    	activity.setResult(Activity.RESULT_CANCELED, activity.resultIntent);
    	    }
        }
	}
}
