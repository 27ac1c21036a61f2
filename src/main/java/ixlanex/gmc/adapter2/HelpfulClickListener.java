/*
 * Toggles the helpful mark (action 1) for the row whose ReviewHolder is the tapped view's tag.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class HelpfulClickListener implements View.OnClickListener {
	final ReviewAdapter adapter;

	HelpfulClickListener(ReviewAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.performAction(1, (ReviewHolder)v.getTag());
	}
}
