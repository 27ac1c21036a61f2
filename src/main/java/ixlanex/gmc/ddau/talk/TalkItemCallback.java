/*
 * Routes row actions from the talk adapter; a row click opens the user detail at that position.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.talk.adapter.TalkActionListener;
import ixlanex.gmc.dto.TalkDTO;

final class TalkItemCallback implements TalkActionListener {
	final TalkActivity activity;
	TalkItemCallback(TalkActivity a){
		activity = a;
	}
    @Override
    public void onItemClicked(int position) {
    	//open user detail
    	activity.openUserDetail(position);
		
    }

	/**
	 * The option menu is placed at y. The talk and index stored after it are what later menu and
	 * delete callbacks act on.
	 */
	@Override
	public void onOptionClicked(int position, TalkDTO talk, float y) {
		//open options menu
		activity.showOptionMenu(y, talk.getID(), talk.getUserID());
		activity.selectedTalk = talk;
		activity.selectedIndex = position;
	}
}
