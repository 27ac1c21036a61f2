/*
 * On any touch of the attached view, it opens the province popup and returns true, consuming the
 * event.
 */
package ixlanex.gmc.ddau.talk;

import android.view.MotionEvent;
import android.view.View;

final class HideKeyboardTouchListener implements View.OnTouchListener {
	final TalkActivity activity;
	HideKeyboardTouchListener(TalkActivity a){
		activity = a;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.showProvincePopup();
		return true;
	}

}
