/*
 * Sends every click on the view it is attached to straight to the detail activity's
 * addToBookmarkGroup.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

final class DetailActionClickListener implements View.OnClickListener {
    final TutorialCookingDetailActivity activity;

    DetailActionClickListener(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addToBookmarkGroup();
    }
}
