/*
 * Reacts to edits of the owner's near field. Right after a province is chosen it only finishes
 * that selection. Otherwise non-empty text shows the clear icon and filters locations, while empty
 * text hides the icon, clears province suggestions and keeps the keyboard open.
 */
package ixlanex.gmc.ddau.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ixlanex.gmc.util.KeyboardUtils;

final class SearchClearWatcher implements TextWatcher {
	final HeaderSearchInputFragment owner;

	SearchClearWatcher(HeaderSearchInputFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (owner.provinceChosen) {
			owner.provinceSelectionFinished();
		} else {

			if (owner.nearEditText.getText().toString().length() > 0) {
				owner.clearNearIcon.setVisibility(View.VISIBLE);
				owner.filterLocations();
			} else {

				owner.clearNearIcon.setVisibility(View.GONE);
				HeaderSearchInputFragment.clearProvinceSuggestions();
				KeyboardUtils.showKeyboard(owner.getActivity(), owner.nearEditText);
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before,
			int count) {
	}
}
