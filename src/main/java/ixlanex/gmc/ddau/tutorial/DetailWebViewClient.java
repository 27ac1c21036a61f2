/*
 * Hides the detail screen's loading overlay when the WebView reports that a page has finished
 * loading, which happens once for each completed navigation.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DetailWebViewClient extends WebViewClient{

	final TutorialCookingDetailActivity activity;

	DetailWebViewClient(TutorialCookingDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageFinished(WebView view, String url){
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
