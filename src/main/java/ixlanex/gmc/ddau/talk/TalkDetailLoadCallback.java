/*
 * Stores a loaded talk detail on the detail activity, logs the view, wires listeners and binds the
 * talk. It then sets result code 6 with the talk as the activity result.
 */
package ixlanex.gmc.ddau.talk;

import android.app.Activity;

import ixlanex.gmc.bus.talk.TalkDetailListener;
import ixlanex.gmc.bus.request2.UserViewBus;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.dto.TalkDetailDTO;

final class TalkDetailLoadCallback implements TalkDetailListener {
	final TalkDetailActivity activity;
	TalkDetailLoadCallback(TalkDetailActivity a){
		activity = a;
	}
	@Override
	public void onTalkDetail(TalkDetailDTO talkDetail) {
		// The view is recorded with the talk ID, the fixed value 13 and the signed-in user ID
		// before any binding.
		UserViewBus bus = UserViewBus.getInstance(activity.getApplicationContext());
		//record user view
	    bus.recordUserView(activity.talkId, 13, UserAccountHelper.getInstance(activity.getApplicationContext()).userId);
	    
		// talkDetail and talk are assigned before setupListeners and bindTalk are called, so those
		// calls find the loaded values.
		activity.talkDetail = talkDetail;
		activity.talk = activity.talkDetail.getTalk();
	    activity.setupListeners();
	    activity.bindTalk();
	    activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 6);
	    activity.resultIntent.putExtra("EXTRA_TALK_INFO", activity.talk);
	    activity.setResult(Activity.RESULT_OK, activity.resultIntent);
	}
}
