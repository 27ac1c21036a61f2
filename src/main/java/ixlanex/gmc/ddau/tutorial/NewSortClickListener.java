/*
 * Opens the tutorial list with code -3, the value TutorialListTutorialActivity treats as the
 * newest list.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

final class NewSortClickListener implements View.OnClickListener {

    final TutorialActivity activity;

    NewSortClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.openTutorialList(-3);
		
	}

}
