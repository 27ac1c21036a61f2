/*
 * Applies one page of search results to TutorialActivity. Page 0 sets the list in both the
 * suggestion adapter and the category adapter. Later pages go only to the category adapter, and
 * then the footer is reset.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

import ixlanex.gmc.bus.http.query.CookingTutorialListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FTutorialCookingDTO;

final class TutorialPageCallback implements CookingTutorialListener {

    final TutorialActivity activity;

    /**
     * Captured when the request is made, so the result is applied to the page it was requested for
     * even if activity.pageIndex has moved on since.
     */
    private final int pageIndex;
    
    TutorialPageCallback(TutorialActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }
    
	@Override
	public void onCookingTutorialLoaded(FTutorialCookingDTO result) {
		if (pageIndex == 0) {
			activity.suggestionAdapter.setTutorials(result.getItetms());
			activity.categoryAdapter.setTutorials(result.getItetms());
		} else {
			activity.categoryAdapter.addTutorials(result.getItetms());
			// A short page means the last page. With pageSize 10, page 2 expects 30 items in all,
			// so a count of 27 removes the footer.
			if (activity.categoryAdapter.getCount() < (pageIndex + 1)
					* activity.pageSize) {
				activity.removeLoadMoreFooter();
			}
			activity.footerProgress.setVisibility(View.INVISIBLE);
			activity.footerText.setText(activity.getResources()
					.getString(R.string.str_load_more));
		}
	}
}
