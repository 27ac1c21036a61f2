/*
 * Receives loaded comment details and passes their list and total to the review detail screen.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.fetch.CommentDetailListener;
import ixlanex.gmc.dto.FDetailCommentDTO;

final class DetailCommentCallback implements CommentDetailListener {

	final ReviewDetailActivity activity;
	DetailCommentCallback(ReviewDetailActivity a) { activity = a; }
	
	@Override
	public final void onCommentDetailLoaded(final FDetailCommentDTO result) {
		// Any exception while showing the comments, including one from a null result, is swallowed
		// silently.
		try {
			activity.showComments(result.getList(), result.getTotal());
		} catch (Exception ex) {}
	}
}
