/*
 * Opens the detail screen for a tapped review row. The row's holder gives the position, and the
 * adapter's item at that position supplies the review ID and the place name.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_List_Review;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;

final class ReviewItemClickListener implements View.OnClickListener {
	final ReviewListAdapter adapter;
	
	ReviewItemClickListener(ReviewListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		ReviewItemViewHolder holder = (ReviewItemViewHolder) v.getTag();

		// A row without a holder in its tag ignores the tap.
		if (holder != null) {
			DTO_Object item = adapter.items.get(holder.position);
			// The place name is inside the item's extra-info JSON, so it is parsed here on every
			// tap.
			String placename = adapter.gson.fromJson(item.getExtraInfo(), DTO_Extra_List_Review.class).getPlaceBasicInfo().Name;
			adapter.openReviewDetail(adapter.items.get(holder.position).getObjectID(), placename);
		}
	}

}
