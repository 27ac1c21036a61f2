package ixlanex.gmc.ddau.tutorial;

import android.util.Log;
import ixlanex.gmc.bus.fetch.CommentDetailListener;
import ixlanex.gmc.dto.FDetailCommentDTO;

final class DetailCommentCallback implements CommentDetailListener {

    final TutorialCookingDetailActivity activity;

    DetailCommentCallback(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCommentDetailLoaded(FDetailCommentDTO result) {
		// Any exception, such as one from a null result, is logged and no comments are shown.
		try{
			activity.showComments(result.getList(),result.getTotal());
		}catch(Exception e){
			Log.e("DetailCommentCallback", "Failed to show comments", e);
		}
	}

}
