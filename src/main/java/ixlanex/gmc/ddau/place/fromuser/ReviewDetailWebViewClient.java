/*
 * Web view client that hides the review detail screen's loading layout once any page finishes
 * loading.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ReviewDetailWebViewClient extends WebViewClient {

	final ReviewDetailActivity activity;
	ReviewDetailWebViewClient(ReviewDetailActivity a) { activity = a; }
	
	@Override
	public final void onPageFinished(final WebView view, final String url) {
		activity.layoutLoading.setVisibility(View.GONE);
	}
}
