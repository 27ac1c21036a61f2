/*
 * Opens the tutorial list with code -2, the value TutorialListTutorialActivity's filter switch
 * treats as the easy list.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

final class EasySortClickListener implements View.OnClickListener {

    final TutorialActivity activity;

    EasySortClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.openTutorialList(-2);
		
	}

}
