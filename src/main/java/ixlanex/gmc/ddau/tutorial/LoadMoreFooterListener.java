/*
 * Handles a tap on the "view more" footer by asking for the next page and showing the footer's
 * loading state.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

final class LoadMoreFooterListener implements View.OnClickListener {

    final TutorialListTutorialActivity activity;

    LoadMoreFooterListener(TutorialListTutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// page is raised before loading, so the request asks for the next page and
		// TutorialListCallback appends the results instead of replacing the list.
		activity.page++;
		activity.loadTutorials();
		activity.showLoading();
	}

}
