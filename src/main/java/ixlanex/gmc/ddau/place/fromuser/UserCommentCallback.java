/*
 * Opens the detail view for the user whose comment was selected on the review detail screen.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.usercomment.OnCommentSelectedListener;

final class UserCommentCallback implements OnCommentSelectedListener {

	final ReviewDetailActivity activity;
	UserCommentCallback(ReviewDetailActivity a) { activity = a; }
	
	@Override
	public final void onCommentSelected(final int userId) {
		activity.openUserDetail(userId);
	}
}
