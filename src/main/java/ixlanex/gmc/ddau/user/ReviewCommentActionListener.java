/*
 * Forwards a comment selection from the comment list to the review detail screen, passing the
 * comment's id straight to openUserDetail.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.usercomment.OnCommentSelectedListener;

final class ReviewCommentActionListener implements OnCommentSelectedListener {

    private final ReviewOfUserDetailActivity activity;

    ReviewCommentActionListener(ReviewOfUserDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCommentSelected(int commentId) {
        activity.openUserDetail(commentId);
    }
}
