/*
 * Makes a click on the back control behave exactly like the device back button of
 * NewsDetailActivity.
 */
package ixlanex.gmc.ddau.news;

import android.view.View;

final class NewsDetailBackListener implements View.OnClickListener {
  final NewsDetailActivity activity;

  NewsDetailBackListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View arg0) {
    activity.onBackPressed();
  }
}
