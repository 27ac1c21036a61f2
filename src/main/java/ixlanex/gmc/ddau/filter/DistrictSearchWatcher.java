/*
 * Reacts to each edit of the district search box: non-empty text shows the clear button and runs
 * searchDistricts on that text, while empty text hides the button and calls refreshAdapter(true).
 */
package ixlanex.gmc.ddau.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class DistrictSearchWatcher implements TextWatcher {

	DistrictSearchWatcher(FilterDistricActivity activity) {

		super();
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// The field is read again rather than the Editable argument; a single character is enough
		// to start a search.
		if (this.activity.searchEdit.getText().toString().length() > 0) {
			this.activity.clearButton.setVisibility(View.VISIBLE);
			this.activity.searchDistricts(this.activity.searchEdit.getText().toString());
		} else {
			this.activity.clearButton.setVisibility(View.INVISIBLE);
			this.activity.refreshAdapter(true);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	final FilterDistricActivity activity;
}
