package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.bus.talk.DoResultListener;
import ixlanex.gmc.dto.DoResultDTO;

final class DeleteTalkCallback implements DoResultListener {
	final TalkActivity activity;
	DeleteTalkCallback(TalkActivity a){
		activity = a;
	}
	@Override
	public void onDoResult(DoResultDTO result) {
		activity.dismissProgress();
		//remove the talk from this list
		activity.talks.remove(activity.selectedTalk);
		activity.adapter.notifyDataSetChanged();
	}
}
