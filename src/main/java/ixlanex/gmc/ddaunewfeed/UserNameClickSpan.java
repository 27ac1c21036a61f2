/*
 * Tapping a user name in the extra title makes the controller open that user's detail screen.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class UserNameClickSpan extends IdClickListener {

	final NewFeedReviewController instance;
	UserNameClickSpan(NewFeedReviewController gh, int uid) {
		super(uid);
		instance=gh;
	}

	@Override
	public void onClick(View widget) {
		instance.openUserDetail(id);
	}

}
