/*
 * Text watcher for the province search box; only afterTextChanged does anything.
 */
package ixlanex.gmc.ddau;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ProvinceSearchWatcher implements TextWatcher {
	final LocationListProvinceFragment fragment;
	ProvinceSearchWatcher(LocationListProvinceFragment locationlistprovincefragment) {
		super();
		fragment = locationlistprovincefragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Reads the box's current text. Non-empty text shows the clear button and filters by that
		// whole text, so "ha" filters by "ha".
		if (fragment.searchBox.getText().toString().length() > 0) {
			fragment.clearButton.setVisibility(View.VISIBLE);
			fragment.filterProvinces(fragment.searchBox.getText().toString());
		} else {
			// Empty text, including the text set by the clear button, hides the button and calls
			// showProvinces(true).
			fragment.clearButton.setVisibility(View.GONE);
			fragment.showProvinces(Boolean.valueOf(true));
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
