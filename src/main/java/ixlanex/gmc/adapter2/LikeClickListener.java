/*
 * Toggles the like mark (action 0) for the row whose ReviewHolder is the tapped view's tag.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class LikeClickListener implements View.OnClickListener {
	final ReviewAdapter adapter;

	LikeClickListener(ReviewAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.performAction(0, (ReviewHolder)v.getTag());
	}
}
