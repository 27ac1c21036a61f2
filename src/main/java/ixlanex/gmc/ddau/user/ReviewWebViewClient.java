/*
 * Hides the detail screen's loading layout when the web view finishes a page. WebView calls this
 * for each page that finishes, so later loads also leave the layout hidden.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ReviewWebViewClient extends WebViewClient {

    private final ReviewOfUserDetailActivity activity;

    ReviewWebViewClient(ReviewOfUserDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
