/*
 * Forwards the map's show-more request to the owning fragment's list, which loads its next page;
 * any failure is swallowed.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.ddau.place.ShowMoreListener;

final class MapListCallback implements ShowMoreListener {
	final MapSearchFragment owner;

	MapListCallback(MapSearchFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onShowMore() {
		try {
			owner.listFragment.loadNextPage();
		} catch (Exception e) {
		}
	}
}
