/*
 * Debounces the header's find field. Each edit with text shows the clear icon and re-posts
 * searchRunnable 500 ms later, so only a pause in typing starts a search. While a suggestion is
 * being applied, an edit only finishes autocomplete, and empty text hides the icon and clears
 * place suggestions.
 */
package ixlanex.gmc.ddau.home;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	final HeaderSearchInputFragment owner;

	SearchTextWatcher(HeaderSearchInputFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (owner.searchPending) {
			owner.autoCompleteFinished();
		} else {

			if (owner.findEditText.getText().toString().length() > 0) {
				owner.clearFindIcon.setVisibility(View.VISIBLE);
				String searchText = owner.findEditText.getText().toString()
						.length() > 0 ? owner.findEditText.getText().toString()
						: null;

				if (searchText != null) {
					// Debounce the search while the user keeps typing
					if (owner.handler == null) {
						owner.handler = new Handler();
					}
					// Removing the earlier post first means a burst of typing leaves only one
					// pending search.
					owner.handler.removeCallbacks(owner.searchRunnable);
					owner.handler.postDelayed(owner.searchRunnable, 500);
				} else {

					HeaderSearchInputFragment.clearPlaceSuggestions();
				}

			} else {
				owner.clearFindIcon.setVisibility(View.GONE);
				HeaderSearchInputFragment.clearPlaceSuggestions();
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
