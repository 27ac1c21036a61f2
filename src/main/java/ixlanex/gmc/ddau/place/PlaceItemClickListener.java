/*
 * Maps a tapped row to its place, opening the review form when needRefresh is set and the place's
 * detail screen by id otherwise.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Handles click on places in list.
 */
final class PlaceItemClickListener implements OnItemClickListener {
	final ListPlaceFragment fragment;

	PlaceItemClickListener(ListPlaceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> a, View view, int position,
			long id2) {
		// Row positions include the list's header views; with one header, position 3 maps to
		// places.get(2).
		if (fragment.needRefresh) {
        	fragment.openReviewCreate(fragment.places.get(position - fragment.listView.getRefreshableView().getHeaderViewsCount()));
		} else {
			fragment.openPlaceDetail(fragment.places.get(position - fragment.listView.getRefreshableView().getHeaderViewsCount())
					.getID());
		}

	}
}
