/*
 * Opens the category popup on the talk list screen whenever the attached view is clicked.
 */
package ixlanex.gmc.ddau.talk;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	final TalkActivity activity;
	ActionClickListener(TalkActivity a){
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.showCategoryPopup();		
	}
}
