/*
 * Sends a header back-button tap to the activity's normal back handling.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

final class TutorialBackClickListener implements View.OnClickListener {

    final TutorialActivity activity;

    TutorialBackClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.onBackPressed();		
	}

}
