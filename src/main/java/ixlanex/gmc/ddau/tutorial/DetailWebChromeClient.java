/*
 * Adds no behaviour over WebChromeClient's defaults and only keeps the detail activity.
 */
package ixlanex.gmc.ddau.tutorial;

import android.webkit.WebChromeClient;

final class DetailWebChromeClient extends WebChromeClient {

    DetailWebChromeClient(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

    final TutorialCookingDetailActivity activity;
}
