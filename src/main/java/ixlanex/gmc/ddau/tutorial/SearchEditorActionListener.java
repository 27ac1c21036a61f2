/*
 * When the keyboard's search action fires, switches the suggestion list to the paged category
 * results and adds the load-more footer.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final TutorialActivity activity;

    SearchEditorActionListener(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			TutorialActivity.addLoadMoreFooter(activity);
			// If fewer items are loaded than a full run of pages holds, there is nothing more to
			// fetch, so the footer is removed at once.
			if (activity.categoryAdapter.getCount() < (activity.pageIndex + 1)* activity.pageSize) {
				activity.removeLoadMoreFooter();
			}
			activity.suggestionList.setAdapter(activity.categoryAdapter);
			// loadEnabled false marks results mode; SearchTextWatcher checks it to switch back to
			// suggestions on the next edit.
			activity.loadEnabled = false;
		}
		// Returning false leaves the action unconsumed, so the default editor handling still runs.
		return false;
	}

}
