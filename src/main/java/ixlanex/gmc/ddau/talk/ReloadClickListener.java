/*
 * Delegates every click to the list activity's handlePopupBack.
 */
package ixlanex.gmc.ddau.talk;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final TalkActivity activity;
	ReloadClickListener(TalkActivity a){
		activity = a;
	}
	@Override
	public void onClick(View v) {
    	activity.handlePopupBack();
	}

}
