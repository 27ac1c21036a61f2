/*
 * Hides NewsDetailActivity's loading layout once the web view reports that a page has finished
 * loading.
 */
package ixlanex.gmc.ddau.news;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsDetailWebViewClient extends WebViewClient {
  final NewsDetailActivity activity;

  NewsDetailWebViewClient(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    activity.loadingLayout.setVisibility(View.GONE);
  }
}
