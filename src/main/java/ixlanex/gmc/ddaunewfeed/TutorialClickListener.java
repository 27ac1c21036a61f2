/*
 * Opens tutorial detail for a tapped row, using the TutorialViewHolder position from the view's
 * tag to pick the item.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

final class TutorialClickListener implements View.OnClickListener {
	final TutorialFeedAdapter adapter;

	TutorialClickListener(TutorialFeedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		TutorialViewHolder vh = (TutorialViewHolder) v.getTag();
		adapter.openTutorialDetail(adapter.dataList.get(vh.position)
				.getObjectID());
	}
}
