/*
 * Web view client for WebViewActivity. It shows the activity's progress bar while a page loads and
 * hides it when the load ends. When a class name was supplied, it cuts the finished page down to
 * the first element with that class. It hands market-scheme links to an external app.
 */
package ixlanex.gmc.ddau.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The Class MarketLinkWebViewClient.
 */
public final class MarketLinkWebViewClient extends WebViewClient {
	    
	    /** The activity instance. */
	    final WebViewActivity activity;
	    
	    /**
	     * Instantiates a new market link web view client.
	     *
	     * @param activity the activity
	     */
	    public MarketLinkWebViewClient(WebViewActivity activity) {
		        this.activity = activity;
		   }
	       
	    
	    
	    @Override
	    public final void onPageFinished(WebView view, String url)
	    {
	    	
	    	   activity.progressBar.setVisibility(View.GONE);
	
		    if (activity.className != null) {
		    	
		    		// The script puts the inner HTML of the first element with the given class
		    		// into the body, so only that part of the page stays visible. It runs only
		    		// because WebViewActivity enables JavaScript.
		    		String func = "javascript: " +
		            "var form = document.getElementsByClassName('"
		            + activity.className
		            + "');" +
		            "var body = document.getElementsByTagName('body');" +
		            "body[0].innerHTML = form[0].innerHTML;";
					activity.webView.loadUrl(func);
		    }
		}

	   	@Override
		    public final void onPageStarted(WebView view, String url,
		            Bitmap favicon) {
		        activity.progressBar.setVisibility(View.VISIBLE);
		    }


	    @Override
	    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	    	boolean ret = false;
	        // Only market-scheme URLs are intercepted. For any other URL, ret stays false and the
	        // web view loads the page itself.
	        if (Uri.parse(url).getScheme().equals("market")) {
	            try { 
	                Intent intent = new Intent(Intent.ACTION_VIEW);
	                intent.setData(Uri.parse(url));
	                Activity host = (Activity) view.getContext();
	                host.startActivity(intent);
	                ret = true;
	            } catch (ActivityNotFoundException e) {
	                // No app handles market links, so load the store page in the web view
	                Uri uri = Uri.parse(url);
	                view.loadUrl("http://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
	                ret = true;
	            } 
	        }
	     return ret;
	    }

}
