/*
 * Reacts to search text changes on the sub-category screen. Non-empty text shows the clear button
 * and filters the list; empty text hides the button and restores the full list.
 */
package ixlanex.gmc.ddau.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SubCategorySearchWatcher implements TextWatcher {
	final FilterSubCategoryActivity activity;

	SubCategorySearchWatcher(FilterSubCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (activity.searchInput.getText().toString().length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.handleSearchText(activity.searchInput.getText().toString());
		} else {
			activity.clearButton.setVisibility(View.INVISIBLE);
			activity.showList(true);
		}
	}
}
