/*
 * Opens the profile of a compliment row's main user when the row is tapped. The row's tag holder
 * gives the list position, and that feed item's extra JSON is parsed for the user ID.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;

final class ComplimentClickListener implements View.OnClickListener {
	final ComplimentItemManager	manager;

	ComplimentClickListener(ComplimentItemManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(View view) {
		ComplimentViewHolder holder = (ComplimentViewHolder) view.getTag();
		// The holder's position is read at click time, so a recycled row opens the item it
		// currently shows.
		NewFeedDTO item = this.manager.dataSource.getFeedItems().get(holder.position);
		DTO_Newfeed_Extra_Info info = this.manager.gson.fromJson(item.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
		this.manager.openUserDetail(info.getMainObjectInfo().getObjectID());
	}
}
