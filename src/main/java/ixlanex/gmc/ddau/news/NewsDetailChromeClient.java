/*
 * A plain WebChromeClient for the news web view that keeps the activity but overrides nothing.
 */
package ixlanex.gmc.ddau.news;

import android.webkit.WebChromeClient;

final class NewsDetailChromeClient extends WebChromeClient {
  final NewsDetailActivity activity;

  NewsDetailChromeClient(NewsDetailActivity activity) {
    this.activity = activity;
  }
}
