/*
 * Shows a topic's web page in a WebView with JavaScript, zoom and wide viewport turned on. If the
 * topic has no web link, a no-data view is shown instead. The topic is set through setTopic before
 * the view is created and is kept across recreation under the "dto" key. The activity forwards
 * back-key events through onKey to step back in the page history, and can check canGoBack first.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import ixlanex.gmc.dto.TopicDTO;

public final class TopicContentFragment extends Fragment {
    private WebView webView;
    private View noDataView;
    public TopicDetailActivity activity;
    TopicDTO topic;
    View loadingView;
    private TextView shareButton;

    /**
     * Latest instance: getInstance creates a new fragment on every call and keeps it here until it
     * is destroyed.
     */
    public static TopicContentFragment instance = null;
    public static TopicContentFragment getInstance() {
        Log.d("createfragmetn", ">>> new fragment >>> TabNearbyFragment");
        instance = new TopicContentFragment();
        return instance;
    }
    
    /**
     * Reacts only on ACTION_DOWN. BACK steps the WebView back when it has history, and every other
     * key is ignored. Nothing is returned, so callers use canGoBack to decide whether the key was
     * handled.
     */
    public void onKey(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if(this.webView.canGoBack()) {
                        this.webView.goBack();
                    }
            }
        }
    }
    
    public void setTopic(TopicDTO topic) {
        this.topic = topic;
    }
   
    /**
     * Valid only after onCreateView, because webView is assigned there.
     */
    public boolean canGoBack() {
        return this.webView.canGoBack();
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
    	   // The topic is restored before onCreateView, which reads it without a null check.
    	   topic = (TopicDTO) savedInstanceState.getSerializable("dto");
        }
    }
  
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so no container is attached.
        View rootView = inflater.inflate(R.layout.topic_detail_content_fragment, null);
        
        shareButton = (TextView) rootView.findViewById(R.id.v_button_share_facebook);
        shareButton.setOnClickListener(new ShareClickListener(this));

        noDataView = rootView.findViewById(R.id.v_no_data);
        loadingView = rootView.findViewById(R.id.v_loading);
        this.webView = (WebView) rootView.findViewById(R.id.wv_topic_detail);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setDatabaseEnabled(true);
		this.webView.setWebViewClient(new ExternalLinkClient(this));
        // The loading view is hidden at once, whether a page is loaded or not.
        this.loadingView.setVisibility(View.GONE);
        if(topic.getLinkWeb() == null) {
            this.webView.setVisibility(View.GONE);
            this.noDataView.setVisibility(View.VISIBLE);
        } else {
        	// Clearing the cache, disk files included, before loading means the page is not served
        	// from an earlier cached copy.
        	webView.clearCache(true);
        	webView.loadUrl(topic.getLinkWeb());
        }
        return rootView;
    }
    
    @Override
	public void onSaveInstanceState (Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("dto", topic);
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points to this fragment, so a newer instance stays
        // reachable.
        if (instance == this) {
            instance = null;
        }
    }
}
