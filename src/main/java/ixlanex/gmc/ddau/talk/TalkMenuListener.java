/*
 * Handles the option menu on the talk list. Dismissing it opens the edit screen for the selected
 * talk with request code 8, and removing an item asks for confirmation first.
 */
package ixlanex.gmc.ddau.talk;

import android.content.Intent;

import java.util.ArrayList;

import ixlanex.gmc.ddau.PopupOptionCallback;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.TalkCategoryDTO;
import ixlanex.gmc.util.DialogHelper;

final class TalkMenuListener implements PopupOptionCallback {
	final TalkActivity activity;
	TalkMenuListener(TalkActivity a){
		activity = a;
	}
	@Override
	public void onItemSelected(int index) {
		
	}

	@Override
	public void onDismiss() {
		//hide menu
		activity.hideOptionMenu();
		//open edit menu
		Intent intent = new Intent(activity, Talk_Create_EditTalk.class);
        // selectedTalk must have been set by an option click before this runs. The category and
        // province lists are copied into new ArrayLists for the intent.
        intent.putExtra("EXTRA_TALK_ID", activity.selectedTalk.getID());
        intent.putExtra("EXTRA_LIST_TALK_CATEGORY", new ArrayList<TalkCategoryDTO>(activity.categories));
        intent.putExtra("EXTRA_LIST_PROVINCE", new ArrayList<DDAUProvinceDTO>(activity.provinces));
    	activity.startActivityForResult(intent, 8);
	}

	@Override
	public void onItemRemoved(int index) {
		//close panel
		activity.hideOptionMenu();
		//confirm delete talk
		DialogHelper.showConfirmDialog(activity, "", 
				"Bạn có chắc muốn xóa thảo luận",
				"Đồng ý", "Bỏ qua", new ConfirmDeleteCallback(this, index)); 
	}

	@Override
	public void onItemChanged(int index) {
		
	}
}
