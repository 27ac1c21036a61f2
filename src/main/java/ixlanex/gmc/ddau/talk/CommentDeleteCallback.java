package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.ddau.usercomment.OnCommentSelectedListener;

//when a comment is selected
final class CommentDeleteCallback implements OnCommentSelectedListener {
	final TalkDetailActivity activity;
	CommentDeleteCallback(TalkDetailActivity a){
		activity = a;
	}
	/**
	 * The selected position is passed to openUserDetail with no offset.
	 */
	@Override
	public void onCommentSelected(int position) {
		//open user detail
		activity.openUserDetail(position);
	}
}
