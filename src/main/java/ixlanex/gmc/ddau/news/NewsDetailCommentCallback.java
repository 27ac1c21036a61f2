/*
 * Passes a loaded comment page's list and total to NewsDetailActivity.showComments.
 */
package ixlanex.gmc.ddau.news;

import ixlanex.gmc.bus.fetch.CommentDetailListener;
import ixlanex.gmc.dto.FDetailCommentDTO;

final class NewsDetailCommentCallback implements CommentDetailListener {
  final NewsDetailActivity activity;

  NewsDetailCommentCallback(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCommentDetailLoaded(FDetailCommentDTO f) {
    // Any exception, including a null result, is dropped, so a failed load leaves the comments as
    // they were.
    try {
      activity.showComments(f.getList(), f.getTotal());
    } catch (Exception e) {
    }
  }
}
