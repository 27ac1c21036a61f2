/*
 * Links the purpose search field to FilterPurposeActivity, acting only in afterTextChanged and
 * leaving the other two callbacks empty.
 */
package ixlanex.gmc.ddau.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text present shows the clear button and calls handleSearchText. Empty text hides the button and
 * calls showList(true).
 */
final class PurposeSearchWatcher implements TextWatcher {
	PurposeSearchWatcher(FilterPurposeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// The length of the field's current text picks the branch; a single space counts as text
		// and starts a search.
		if (this.activity.searchInput.getText().toString().length() > 0) {
			this.activity.clearButton.setVisibility(View.VISIBLE);
			this.activity.handleSearchText(this.activity.searchInput.getText().toString());
		} else {
			this.activity.clearButton.setVisibility(View.INVISIBLE);
			this.activity.showList(true);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	final FilterPurposeActivity activity;

}
