/*
 * Opens the user detail screen for the author of the review whose row position is stored in the
 * tapped view's Integer tag.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class ActionUserClickListener implements View.OnClickListener {
	final ReviewAdapter adapter;

	ActionUserClickListener(ReviewAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		int position = ((Integer) v.getTag());
		adapter.openUserDetail(adapter.reviews.get(position).getUserBasicInfo());
	}
}
