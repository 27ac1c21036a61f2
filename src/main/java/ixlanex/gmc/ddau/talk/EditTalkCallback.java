/*
 * Handles the update reply for an edited talk: it closes progress, shows the server message, and
 * sets the edited talk as an OK result.
 */
package ixlanex.gmc.ddau.talk;

import android.app.Activity;

import ixlanex.gmc.bus.request2.TalkUpdateListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

//when talk is edited
final class EditTalkCallback implements TalkUpdateListener {
	final Talk_Create_EditTalk activity;
	EditTalkCallback(Talk_Create_EditTalk a){
		activity = a;
	}
	@Override
	public void onResult(DoResultDTO result) {
		activity.dismissProgress();
		// The alert and the OK result are given whatever the reply's result flag is.
		activity.showAlert(activity.getResources().getString(R.string.str_done), result.getMessage());
	    activity.resultIntent.putExtra("EXTRA_TALK_INFO", activity.talk);
	    activity.setResult(Activity.RESULT_OK, activity.resultIntent);
	}
}
