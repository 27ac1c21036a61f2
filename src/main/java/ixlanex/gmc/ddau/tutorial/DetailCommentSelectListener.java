/*
 * Forwards the tapped comment's list position to openUserDetail, which resolves the position to a
 * user.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.ddau.usercomment.OnCommentSelectedListener;

final class DetailCommentSelectListener implements OnCommentSelectedListener {

    final TutorialCookingDetailActivity activity;

    DetailCommentSelectListener(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCommentSelected(int position) {
		activity.openUserDetail(position);
	}
}
