/*
 * Empties the search box. Any TextWatcher on searchEdit then sees empty text, and
 * SearchTextWatcher's empty branch restores the main view.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {

    final TutorialActivity activity;

    SearchClearClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");

	}

}
