/*
 * Handles the option menu on the talk detail screen. Dismissing it opens the edit screen for this
 * talk, and removing an item asks for confirmation before the delete.
 */
package ixlanex.gmc.ddau.talk;

import android.content.Intent;

import java.util.ArrayList;

import ixlanex.gmc.ddau.PopupOptionCallback;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.TalkCategoryDTO;
import ixlanex.gmc.util.DialogHelper;

//Talk detail
final class TalkDetailMenuListener implements PopupOptionCallback {
	final TalkDetailActivity activity;
	TalkDetailMenuListener(TalkDetailActivity a){
		activity = a;
	}
	/**
	 * Selecting or changing an item does nothing here.
	 */
	@Override
	public void onItemSelected(int index) {
	}

	@Override
	public void onDismiss() {
		//close menu
		activity.hidePopupMenu();
    	//open edit activity
    	Intent intent = new Intent(activity, Talk_Create_EditTalk.class);
    	intent.putExtra("EXTRA_TALK_ID", activity.talkId);
    	// Category and province lists are copied into new ArrayLists only when present, so a null
    	// list is simply not passed.
    	if (activity.talkCategories != null)
    	{
    		intent.putExtra("EXTRA_LIST_TALK_CATEGORY", new ArrayList<TalkCategoryDTO>(activity.talkCategories));
    	}
    	if (activity.provinces != null)
    	{
    		intent.putExtra("EXTRA_LIST_PROVINCE", new ArrayList<DDAUProvinceDTO>(activity.provinces));
    	}
    	// Request code 8 identifies the edit screen's result when it comes back to this activity.
    	activity.startActivityForResult(intent, 8);
	}

	@Override
	public void onItemRemoved(int index) {
		//close popup
		activity.hidePopupMenu();
		//show confirm
		DialogHelper.showConfirmDialog(activity, "", 
				"Bạn có chắc muốn xóa thảo luận",
				"Đồng ý", "Bỏ qua", new DeleteCommentConfirmCallback(this, index)); 
	}

	@Override
	public void onItemChanged(int index) {
		
	}

}
