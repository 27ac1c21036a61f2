package ixlanex.gmc.ddau.talk;

import android.app.Activity;

import ixlanex.gmc.bus.talk.DoResultListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class TalkDeleteCallback implements DoResultListener {
	final TalkDetailActivity activity;
	TalkDeleteCallback(TalkDetailActivity a){
		activity = a;
	}
	@Override
	public void onDoResult(DoResultDTO result) {
		// A refused delete shows a message and keeps the screen. Otherwise code 7 is returned with
		// the talk, and the screen closes.
		activity.dismissProgress();
		if (!result.getResult()) {
			DialogHelper.showMessageDialog(activity, "", activity.getResources().getString(R.string.str_deleted_unsuccessfully));
			return;
		}
		activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 7);
	    activity.resultIntent.putExtra("EXTRA_TALK_INFO", activity.talk);
	    // setResult must run before finish, or the caller would not receive this result.
	    activity.setResult(Activity.RESULT_OK, activity.resultIntent);
	    activity.finish();
	}
}
