/*
 * Opens the tutorial list with code -1, the value TutorialListTutorialActivity treats as the hot
 * list.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

final class HotSortClickListener implements View.OnClickListener {

    final TutorialActivity activity;

    HotSortClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.openTutorialList(-1);
		
	}

}
