/*
 * Fills the edit form from a loaded talk detail. It stores the talk, category and province on the
 * activity, shows their values in the fields, and relabels the button and title for editing. Only
 * then does it attach the form listeners.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.bus.talk.TalkDetailListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.TalkDetailDTO;

//when talk detail is successfully loaded
final class EditTalkLoadCallback implements TalkDetailListener {
	final Talk_Create_EditTalk activity;
	EditTalkLoadCallback(Talk_Create_EditTalk a){
		activity = a;
	}

	@Override
	public void onTalkDetail(TalkDetailDTO talkDetail) {
		activity.talk = talkDetail.getTalk();
    	//update the selected category
    	activity.selectedCategory = talkDetail.getCategoryTopic();
    	//update selected province
    	activity.selectedProvince = talkDetail.getProvince();
    	
    	// These reads need the detail to carry a category and a province, since the field texts
    	// come from the values just stored.
    	activity.categoryField.setText(activity.selectedCategory.getName());
    	activity.provinceField.setText(activity.selectedProvince.getName());
    	activity.contentInput.setText(activity.talk.getContent());
    	//bind data to view
    	activity.addButton.setText(activity.getResources().getString(R.string.str_done));
    	activity.titleText.setText(activity.getResources().getString(R.string.str_edit_talk));
    	//bind listener
    	activity.setupListeners();
	}
}
