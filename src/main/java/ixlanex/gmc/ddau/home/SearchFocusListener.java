/*
 * When the field gains focus, cancels any delayed search still queued on the owner's handler;
 * losing focus changes nothing.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener {
	final HeaderSearchInputFragment owner;

	SearchFocusListener(HeaderSearchInputFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus && owner.handler != null)
			owner.handler.removeCallbacks(owner.searchRunnable);
	}
}
