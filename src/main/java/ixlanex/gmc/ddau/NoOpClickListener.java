/*
 * Ignores clicks; ImageCommentFragment sets it on the retry label, so tapping that label does
 * nothing.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final ImageCommentFragment owner;

	NoOpClickListener(ImageCommentFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onClick(View v) {
	}
}
