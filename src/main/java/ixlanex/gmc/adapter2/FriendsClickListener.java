/*
 * Passes the review at the tapped row's Integer tag position to the adapter's callback; taps do
 * nothing while no callback is set.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class FriendsClickListener implements View.OnClickListener {
	final ReviewAdapter adapter;

	FriendsClickListener(ReviewAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		if (adapter.callback != null) {
			int position = ((Integer) v.getTag());
			adapter.callback.onFriendsClick(adapter.reviews.get(position));
		}
	}
}
