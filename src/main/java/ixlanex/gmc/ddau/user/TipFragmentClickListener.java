/*
 * Click listener for TipListTipOfUserFragment that reads the fragment's placeLoader, a
 * TipListMarker, only when one is set.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

final class TipFragmentClickListener implements View.OnClickListener {
	final TipListTipOfUserFragment fragment;

	TipFragmentClickListener(TipListTipOfUserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.placeLoader != null) {
			TipListMarker marker = fragment.placeLoader;
		}
	}
}
