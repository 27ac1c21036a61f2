/*
 * Records the tapped row as the adapter's selection, then reports that review and the button's
 * on-screen y coordinate to the callback; taps are ignored while no callback is set.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class OptionClickListener implements View.OnClickListener {
	final ReviewAdapter adapter;

	OptionClickListener(ReviewAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		if (adapter.callback != null) {
			adapter.selectedHolder = ((ReviewHolder)v.getTag());
			adapter.selectedPosition = adapter.selectedHolder.position;
			// getLocationOnScreen fills index 0 with x and index 1 with y; only y is passed on.
			final int[] position = new int[2];
            v.getLocationOnScreen(position);
            final int y = position[1];
            adapter.callback.onOptionClick(adapter.reviews.get(adapter.selectedPosition), y);
		}
	}
}
