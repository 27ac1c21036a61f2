/*
 * Asks NewsActivity for the next page of news when the load-more control is clicked, then shows
 * the loading indicator.
 */
package ixlanex.gmc.ddau.news;

import android.view.View;

final class NewsLoadMoreListener implements View.OnClickListener {

  final NewsActivity activity;

  NewsLoadMoreListener(NewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The page index must advance before loadNews so that the next page is requested.
    activity.pageIndex++;
    activity.loadNews();
    activity.showLoading();
  }
}
