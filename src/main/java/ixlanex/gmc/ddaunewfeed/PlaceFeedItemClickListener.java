/*
 * Opens the place detail screen when a place feed row is clicked, using the row's view holder to
 * find which feed item was tapped.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;

final class PlaceFeedItemClickListener implements View.OnClickListener {
	final PlaceFeedAdapter	manager;

	PlaceFeedItemClickListener(PlaceFeedAdapter placeFeedAdapter) {
		this.manager = placeFeedAdapter;
	}

	@Override
	public final void onClick(View view) {
		// The clicked view's tag must be a ReviewListViewHolder, and its position must index
		// manager.items; otherwise the cast or the lookup throws.
		ReviewListViewHolder holder = (ReviewListViewHolder) view.getTag();
		DTO_Object curr = manager.items.get(holder.position);
		manager.openPlaceDetail(curr.getObjectID());
	}
}
