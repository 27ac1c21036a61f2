/*
 * Passes the integer type of a selected comment to NewsDetailActivity.openUserDetail, using the
 * activity supplied at construction.
 */
package ixlanex.gmc.ddau.news;

import ixlanex.gmc.ddau.usercomment.OnCommentSelectedListener;

final class NewsCommentActionListener implements OnCommentSelectedListener {
  final NewsDetailActivity activity;

  NewsCommentActionListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCommentSelected(int type) {
    activity.openUserDetail(type);
  }
}
