package ixlanex.gmc.ddau.news;

import android.view.View;
import android.widget.AdapterView;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
  final NewsActivity activity;

  NewsItemClickListener(NewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> arg0, final View view, int pos, long id) {
    // The list has a header row, so positions are shifted by one
    activity.selectedPosition = pos - 1;
    // selectedNews and the opened detail both use the same shifted index, so they always refer to
    // one item.
    activity.selectedNews = activity.newsList.get(pos - 1);
    activity.openNewsDetail(activity.newsList.get(pos - 1));
  }
}
