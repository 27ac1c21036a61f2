/*
 * Opens the user detail screen for the author of the review at the tapped name's Integer tag
 * position.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class UsernameClickListener implements View.OnClickListener {
	final ReviewAdapter adapter;

	UsernameClickListener(ReviewAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		int position = ((Integer) v.getTag());
		adapter.openUserDetail(adapter.reviews.get(position).getUserBasicInfo());
	}
}
