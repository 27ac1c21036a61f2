/*
 * Submits the owner's search when the keyboard's search action fires; returning false leaves the
 * event unconsumed, so the default editor handling still runs.
 */
package ixlanex.gmc.ddau.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorListener implements TextView.OnEditorActionListener {
	final HeaderSearchInputFragment owner;

	SearchEditorListener(HeaderSearchInputFragment fragment) {
		owner = fragment;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			owner.submitSearch();
		}
		return false;
	}
}
