/*
 * Tapping this target makes the feed controller open user detail for the id given at construction.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class AvatarClickSpan extends IdClickListener {

	final NewFeedReviewController instance;
	AvatarClickSpan(NewFeedReviewController gh, int uid) {
		super(uid);
		instance=gh;
	}

	@Override
	public void onClick(View widget) {
		instance.openUserDetail(id);
	}

}
