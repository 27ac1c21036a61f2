/*
 * Opens TutorialFilterActivity as a plain activity start, so no result is passed back to this
 * screen.
 */
package ixlanex.gmc.ddau.tutorial;

import android.content.Intent;
import android.view.View;

final class OpenFilterClickListener implements View.OnClickListener {

    final TutorialActivity activity;

    OpenFilterClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				TutorialFilterActivity.class);
		activity.startActivity(intent);		
	}

}
