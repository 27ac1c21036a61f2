/*
 * WebView client for topic content that keeps the loading-view handling of ProgressWebViewClient
 * and sends plain http links to an outside viewer.
 */
package ixlanex.gmc.ddau;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

final class ExternalLinkClient extends ProgressWebViewClient {
    final TopicContentFragment owner2;

    ExternalLinkClient(TopicContentFragment owner) {
        super(owner, (byte)0);
        owner2 = owner;
    }

    // plain http links are handed to an external viewer instead of the WebView
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean flag = false;
        if(url != null) {
            if(url.startsWith("http://")) {
                view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                flag = true;
            }
        }
        return flag;
    }

}
