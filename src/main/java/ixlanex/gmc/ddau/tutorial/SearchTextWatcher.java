/*
 * Reacts to each edit of the search box. A non-empty query hides the main scroll view, shows the
 * suggestion layout and searches from page 0. Empty text restores the main view. Leaving results
 * mode first removes the footer and puts the suggestion adapter back.
 */
package ixlanex.gmc.ddau.tutorial;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

    final TutorialActivity activity;

    SearchTextWatcher(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void afterTextChanged(Editable s) {
		// Any edit starts a new query, so paging restarts at page 0 before searchTutorials(0)
		// runs.
		activity.pageIndex = 0;
		// Only in results mode, set by SearchEditorActionListener, does the list need its footer
		// removed and its adapter switched back.
		if (!activity.loadEnabled) {
			activity.removeLoadMoreFooter();
			activity.suggestionList.setAdapter(activity.suggestionAdapter);
			activity.loadEnabled = true;
		}
		if (activity.searchEdit.getText().toString().length() > 0) {
			activity.clearTextIcon.setVisibility(View.VISIBLE);
			activity.scrollView.setVisibility(View.INVISIBLE);
			activity.suggestionLayout.setVisibility(View.VISIBLE);
			activity.searchTutorials(0);
		} else {
			activity.clearTextIcon.setVisibility(View.GONE);
			activity.scrollView.setVisibility(View.VISIBLE);
			activity.suggestionLayout.setVisibility(View.INVISIBLE);
			TutorialActivity.noOp();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
