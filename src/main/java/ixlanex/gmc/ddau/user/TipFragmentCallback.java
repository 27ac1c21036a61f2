/*
 * Bridges the adapter-level ixlanex.gmc.adapter3.TipActionListener to the fragment's own
 * tipListener, mapping onTipSelected to onTipClick and onTipOptionClick to onTipRated; both calls
 * are dropped while no listener is set.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.dto.place.TipDTO;

final class TipFragmentCallback implements ixlanex.gmc.adapter3.TipActionListener {
	final TipListTipOfUserFragment fragment;

	TipFragmentCallback(TipListTipOfUserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onTipSelected(TipDTO tipDTO) {
		if (fragment.tipListener != null) {
			fragment.tipListener.onTipClick(tipDTO);
		}
	}

	@Override
	public final void onTipOptionClick(TipDTO tipDTO, float rate) {
		if (fragment.tipListener != null) {
			fragment.tipListener.onTipRated(tipDTO, rate);
		}
	}
}
