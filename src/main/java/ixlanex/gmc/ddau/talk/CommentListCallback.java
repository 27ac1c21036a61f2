/*
 * Hands a loaded comment page, with its list and total count, to the detail activity for display.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.bus.fetch.CommentDetailListener;
import ixlanex.gmc.dto.FDetailCommentDTO;

//show comments when comment list is loaded
final class CommentListCallback implements CommentDetailListener {
	final TalkDetailActivity activity;
	CommentListCallback(TalkDetailActivity a){
		activity = a;
	}
	@Override
	public void onCommentDetailLoaded(FDetailCommentDTO comments) {
		// Any exception thrown while showing the comments is caught and ignored.
		try{
			activity.showComments(comments.getList(), comments.getTotal());
		}catch(Exception none){}
    	
	}
}
