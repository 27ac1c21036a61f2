/*
 * Opens tip detail for a tapped tip row, passing the item's object id and the place name parsed
 * from its extra info JSON.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_List_Tip;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;

final class TipClickListener implements View.OnClickListener {
	final TipFeedAdapter adapter;

	TipClickListener(TipFeedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		TipGridViewHolder vh = (TipGridViewHolder) v.getTag();
		// A view without a holder tag is ignored.
		if (vh != null) {
			DTO_Object object = adapter.dataList.get(vh.position);
			DTO_Extra_List_Tip extraTip = adapter.gson
					.fromJson(object.getExtraInfo(), DTO_Extra_List_Tip.class);
			String placeName = extraTip.getJPlaceBasicInfo().Name;
			adapter.openTipDetail(adapter.dataList.get(vh.position)
					.getObjectID(), placeName);
		}
	}
}
