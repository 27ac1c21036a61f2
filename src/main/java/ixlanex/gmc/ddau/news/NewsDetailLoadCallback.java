/*
 * Runs when a news item has loaded. It records a view for the current user, stores the news on
 * NewsDetailActivity, then builds the views, binds the data and loads the comments.
 */
package ixlanex.gmc.ddau.news;

import ixlanex.gmc.bus.callback.news.NewsListener;
import ixlanex.gmc.bus.request2.UserViewBus;
import ixlanex.gmc.dto.NewsDTO;
import ixlanex.gmc.util.UserAccountHelper;

final class NewsDetailLoadCallback implements NewsListener {
  final NewsDetailActivity activity;

  NewsDetailLoadCallback(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onNewsLoaded(NewsDTO news) {
    UserViewBus.getInstance(activity.getApplicationContext())
        .recordUserView(activity.newsId, 12,
            UserAccountHelper.getInstance(activity.getApplicationContext()).userId);
    // The news is assigned before the three calls below so that they work on the loaded item and
    // not on an earlier one.
    activity.news = news;
    activity.setupViews();
    activity.bindNewsData();
    activity.loadComments();
  }
}
