/*
 * Text watcher for the district search box that re-filters after each edit; only afterTextChanged
 * does anything.
 */
package ixlanex.gmc.ddau;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class DistrictSearchWatcher implements TextWatcher {
	final LocationListDistricFragment fragment;
	DistrictSearchWatcher(LocationListDistricFragment locationlistdistricfragment) {
        super();
		fragment = locationlistdistricfragment;
    }

	@Override
	public final void afterTextChanged(Editable editable) {
		// It rereads the box instead of using editable. Non-empty text shows the clear button and
		// filters by the whole current text, so typing "ab" filters by "a" and then by "ab".
		if (fragment.searchBox.getText().toString().length() > 0) {
			fragment.clearButton.setVisibility(View.VISIBLE);
			fragment.filterDistricts(fragment.searchBox.getText().toString());
		} else {
			// Empty text, including the text set by the clear button, hides the button and calls
			// unboxFlag with true, just as the clear handler does.
			fragment.clearButton.setVisibility(View.GONE);
			LocationListDistricFragment.unboxFlag(Boolean
					.valueOf(true));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}
}
