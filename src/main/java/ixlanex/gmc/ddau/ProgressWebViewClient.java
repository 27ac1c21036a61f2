/*
 * WebView client that shows the topic fragment's loading view while a page loads and hides it when
 * loading finishes; by default every URL stays in the WebView.
 */
package ixlanex.gmc.ddau;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProgressWebViewClient extends WebViewClient {
    final TopicContentFragment owner;

    private ProgressWebViewClient(TopicContentFragment owner) {
        super();
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; it only gives ExternalLinkClient a package-visible way to
     * reach the private constructor.
     */
    ProgressWebViewClient(TopicContentFragment owner, byte b) {
        this(owner);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        owner.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        owner.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself; ExternalLinkClient overrides this.
        return false;
    }

}
