/*
 * Shows one web page whose URL, title and optional class name come from intent extras. The back
 * control and the hardware back key first step back through the web view's history and close the
 * screen only when there is none. MarketLinkWebViewClient reads the progress bar, web view and
 * class name fields directly, so these fields are package-visible.
 */
package ixlanex.gmc.ddau.more;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;

/**
 * The Class WebViewActivity.
 */
public class WebViewActivity extends TrackedActivity implements View.OnClickListener{

	/** The web view. */
	WebView webView;
	
	private TextView titleText ;
	
	String className;
	
	ProgressBar progressBar;
	
	private LinearLayout backButtonLayout;
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_wv_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.webview_activity);
		
		backButtonLayout = (LinearLayout) findViewById(R.id.ll_wv_back);
		
		titleText = (TextView) findViewById(R.id.tv_title_bar);
		
		webView = (WebView) findViewById(R.id.wv_main);
		
		progressBar = (ProgressBar) findViewById(R.id.pb_webview);

		// Null when the extra is absent, and then the client leaves pages unchanged. getExtras()
		// must not be null, because this line and the two reads below use it without a check.
		className = getIntent().getExtras().getString("CLASS_NAME");
		
		backButtonLayout.setOnClickListener(this);
		
		titleText.setText(getIntent().getExtras().getString("TITLE_BAR"));
		// Clearing both memory and disk cache before the first load makes the web view fetch the
		// page again.
		webView.clearCache(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDatabaseEnabled(true);
		
		String currentURL = getIntent().getExtras().getString("URL");

		webView.loadUrl(currentURL);
		webView.setWebViewClient(new MarketLinkWebViewClient(this));
	
	}
	

	@Override
	protected void onDestroy() {
		// Each clear call sits inside one try block, so an exception from any of them is only
		// printed and super.onDestroy() still runs.
		try {
			webView.clearAnimation();
			webView.clearDisappearingChildren();
			webView.clearFocus();
			webView.clearFormData();
			webView.clearHistory();
			webView.clearMatches();
			webView.clearSslPreferences();
			webView.clearView();
			webView.clearCache(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		System.gc();
		super.onDestroy();
	}



	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Only a key-down of the back key is consumed. For example, KEYCODE_BACK with history
		// calls goBack and returns true, while any other key falls through to super.onKeyDown.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				ret = true;
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				break;
			}
		}

		return ret ? ret : super.onKeyDown(keyCode, event);
	}
}
