/*
 * Shows a page's Facebook feed in a pull-to-refresh list, with a quick action bar that slides with
 * scrolling and can be snapped to either end. A full load goes from reload to loadFeed, which asks
 * TokenLoader for a token through AccessTokenListener. requestFeed turns a token into a Graph
 * request whose response lands in onCompleted, and loadNextPage re-executes the paging request
 * kept from the last response. loadState links these steps: 1 during a full load, 2 during a
 * next-page load, and 0 once onCompleted finishes either way.
 */
package ixlanex.gmc.ddau.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter.NewfeedAdapter;
import ixlanex.gmc.bus.dto.NewfeedFacebookDTO;
import ixlanex.gmc.bus.fetch.PageLoader;
import ixlanex.gmc.bus.fetch.TokenLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TopicDetailActivity;
import ixlanex.gmc.ddau.more.WebViewActivity;
import ixlanex.gmc.ddau.news.NewsDetailActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.TipDetailActivity;
import ixlanex.gmc.ddau.talk.TalkDetailActivity;
import ixlanex.gmc.ddau.tutorial.TutorialCookingDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.user.messagechat.UserListGroupMessageActivity;
import ixlanex.gmc.ddaunewfeed.NewsfeedQuickActionFragment;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.ScreenUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public final class NewsfeedFragment extends Fragment implements GraphRequest.Callback {
	public static NewsfeedFragment instance = null;
	public View rootView;
	public boolean resumed;
	public PullToRefreshListView listView;
	NewfeedAdapter adapter;
	private LinearLayout loadingLayout;
	PageLoader userLoader;
	private NewsfeedQuickActionFragment quickActionFragment;
	int maxChildHeight = 0;
	public int scrollY = 0;
	public int loadState = 0;
	
	private RelativeLayout quickActionLayout;
	/**
	 * Posts whose sender id is not equal to this value are dropped in onCompleted.
	 */
	private String facebookPageId = "123456789012345";
	/**
	 * Single list shared with the adapter. reload replaces it, and every response appends to it
	 * before the adapter is created or notified.
	 */
	public  List<JSONObject> feedItems;
	/**
	 * Next-page request from the latest response. It is null until a response arrives and after
	 * reload drops it.
	 */
	private GraphRequest nextRequest;
	private TextView loginText;
	public static NewsfeedFragment getInstance() {
		if (instance == null) {
			Log.d("createfragmetn", ">>> new fragment >>> TabNewfeedFragment");
			instance = new NewsfeedFragment();
		}
		return instance;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(
			LayoutInflater inflater, 
			ViewGroup container, 
			Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.newfeed_facebook_fragment, null);		
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.ll_loading);
		quickActionLayout = (RelativeLayout) rootView.findViewById(R.id.rl_quick_action);
		quickActionFragment = (NewsfeedQuickActionFragment) 
				getChildFragmentManager()
				.findFragmentById(R.id.fragment_quick_action);
		
		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_list_newfeed);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		loginText = (TextView) rootView.findViewById(R.id.tv_login);
		loginText.setVisibility(View.GONE);
		
		listView.setOnItemClickListener(new NewsfeedItemClickListener(this));
		
		listView.setOnRefreshListener(new PullToRefreshListener(this));
		
		listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.str_pull_to_refresh));
		listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.str_loading));
		listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.str_release_to_refresh));
		
		listView.setOnScrollListener(new NewsfeedListScrollListener(this));
		
		reload();
		return rootView;
	}
	
	
	/**
	 * Skipped while a full load runs. Any kept next-page request loses its callback and reference,
	 * so loadNextPage cannot continue the old feed. The item list is then replaced before loading
	 * starts.
	 */
	public final void reload() {
		if (loadState != 1) {
			if (nextRequest != null) {
				nextRequest.setCallback(null);
				nextRequest = null;
			}
			loadingLayout.setVisibility(View.VISIBLE);
			feedItems = new ArrayList<JSONObject>();
			loadFeed();
		}
		
	}
	
	public int scrollDelta;
	
	public RepeatTimer scrollHelper;
	
	/**
	 * Does nothing when no request is kept. The callback is set again because reload may have
	 * cleared it, and state 2 makes onCompleted notify the existing adapter.
	 */
	public final void loadNextPage() {
		if (nextRequest != null) {
			loadState  = 2;
			nextRequest.setCallback(this);
	        nextRequest.executeAsync();
		}		
	}
	
	
	/* (non-Javadoc)
	 * @see com.facebook.GraphRequest.Callback#onCompleted(com.facebook.GraphResponse)
	 */
	@Override
	public final void onCompleted(GraphResponse response) {
		
		// A JSONException in parsing resets loadState and hides the loading layout.
		try {
			loginText.setVisibility(View.GONE);
			// Handle the result
			JSONObject resposneObj = response.getJSONObject();
			JSONArray feeds = resposneObj.getJSONArray("data");
			// This local list shadows the field; it collects the page's own posts before they are
			// appended.
			List<JSONObject> feedItems = new ArrayList<JSONObject>();
			// Keep only the posts made by the page itself
			for (int i=0,len=feeds.length();i<len;i++) {
				NewfeedFacebookDTO v = new NewfeedFacebookDTO(feeds.getJSONObject(i));
				if (v.getFromId().compareTo(facebookPageId) == 0) {
					feedItems.add(feeds.getJSONObject(i));
				}
			}
			
			// Replaced on every response, so the next page continues from the newest one.
			nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
			
			this.feedItems.addAll(feedItems);
			
			// After a full load, a new adapter wraps the shared list. After a next-page load, the
			// existing adapter already holds that list and only needs notifying.
			if (loadState == 1) {
				adapter = new NewfeedAdapter(getActivity(), this.feedItems);
				listView.setAdapter(adapter);
				adapter.setListener(new StringCallbackListener(this));
				
				
			}
			else {
				adapter.notifyDataSetChanged();
			}
			loadingLayout.setVisibility(View.GONE);
			loadState = 0;
			listView.onRefreshComplete();
		}
		 catch (JSONException e) {
			e.printStackTrace();
			loadingLayout.setVisibility(View.GONE);
			loadState = 0;
			listView.onRefreshComplete();
		}

	}
	
	
	
	/**
	 * Splits the token at its first "|". For "abc|xyz", the app id is "abc", "xyz" is the third
	 * AccessToken argument, and the whole token is the first. A token without "|" gives indexOf
	 * -1, and substring then throws.
	 */
	public final void requestFeed(String token) {
		// The token has the form "appId|secret"
		String appId = token.substring(0, token.indexOf("|"));
		AccessToken fbToken = new AccessToken(token, appId, token.substring(token.indexOf("|")+1), null, null, null, null, null);
		
		// This fragment is the callback, so results go to onCompleted. Likes and comments are
		// requested with limit 0 and a summary, which returns counts without items.
		GraphRequest request = GraphRequest.newGraphPathRequest(fbToken, "/123456789012345/feed", this);
        
        Bundle parameters = new Bundle();
        parameters.putString("fields", "link,from,id,message,source,caption,created_time,story,attachments{url,title,description,type},full_picture,likes.limit(0).summary(true),comments.limit(0).summary(true),shares");
        parameters.putString("limit", "10");
        request.setParameters(parameters);
        request.executeAsync();
	}
	
	
	public final void showShareDialog(String url) {
		VideoDialog dialog = new VideoDialog(getActivity());
		dialog.show();
		dialog.playVideo(url);
	}
	
	
	/**
	 * Maps an action code to a detail screen and puts the id under that screen's extra key; code
	 * 25 opens group messages with no id. Any other code leaves an Intent with no target class,
	 * which is still started. The timestamped action makes each launched Intent differ from
	 * earlier ones.
	 */
	public final void openDetail(int id, int action) {
		Intent intent = new Intent();
		switch(action) {
		case 25: {// GROUP MESSAGES
			intent = new Intent(getActivity(), UserListGroupMessageActivity.class);
			break;
		}
		case 1: {//PLACE DETAILS
			intent = new Intent(getActivity(), PlaceDetailActivity.class);
			intent.putExtra("EXTRA_PLACE_ID", id);
			break;
		}
		case 2: { // PROFILE
			intent = new Intent(getActivity(), UserDetailActivity.class);
			intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, id);
			break;
		}
		case 3: { //REVIEW
			intent = new Intent(getActivity(), ReviewDetailActivity.class);
			intent.putExtra("EXTRA_REVIEW_ID", id);
			break;
		}
		case 6: { // TIP
			intent = new Intent(getActivity(), TipDetailActivity.class);
			intent.putExtra("EXTRA_TIP_ID", id);
			break;
		}
		case 8: { // TUTORIAL COOKING
			intent = new Intent(getActivity(), TutorialCookingDetailActivity.class);
			intent.putExtra("EXTRA_ID_TUTORIAL_COOKING", id);
			break;
		}
		case 10: { // TOPIC DDAU
			intent = new Intent(getActivity(), TopicDetailActivity.class);
			intent.putExtra("EXTRA_THEME_ID_INFO", id);
			break;
		}
		case 12: {//NEWS
			intent = new Intent(getActivity(), NewsDetailActivity.class);
			intent.putExtra("EXTRA_NEWS_ID", id);
			break;
		}
		case 13: { // TALK
			intent = new Intent(getActivity(), TalkDetailActivity.class);
			intent.putExtra("EXTRA_TALK_ID", id);
			break;
		}					
		}
		intent.setAction("separate"+System.currentTimeMillis());
		startActivity(intent);
	}
	
	public final void openWebView(String url) {
		Intent intent = new Intent(getActivity(), WebViewActivity.class);
		intent.putExtra("TITLE_BAR", "FORUM DDAU");
		intent.putExtra("URL", url);
		startActivity(intent);
	}
	
	/**
	 * One PageLoader is reused across calls, but a new ResponseIdTypeListener is attached before
	 * each load.
	 */
	public final void loadDetail(String url) {
		if (userLoader == null) {
			userLoader = new PageLoader(getActivity());
		}
		
		userLoader.setListener(new ResponseIdTypeListener(this));
		userLoader.loadPage(url);
	}
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}

	
	/**
	 * The RepeatTimer and its FragmentCallbackListener are created on the first call. Each call
	 * stops the timer before moving the bar and starts it again afterwards.
	 */
	public final void onScrollChanged(int y) {
		if (scrollHelper == null) {
			scrollHelper = new RepeatTimer(300, 200);
			scrollHelper.listener = new FragmentCallbackListener(this);
			scrollHelper.start();
		}
		
		scrollHelper.stop();
		
		scrollDelta = y - scrollY;
		// Slide the quick action bar with the scroll, clamped to its own height
		float resY = quickActionLayout.getY() + scrollDelta * quickActionFragment.getView().getHeight() * 8 / ScreenUtils.screenHeight;
		
		
		// Example: bar height 100, screen height 1600 and a scroll of 40 give 40*100*8/1600 = 2,
		// so the bar's Y grows by 2. The result is then kept between 0 and the bar height.
		resY = Math.max(resY, 0);
		resY = Math.min(resY, quickActionFragment.getView().getHeight());
		quickActionLayout.setY(resY);
		
		
		scrollY = y;
		
		scrollHelper.start();
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume() {
		// Returns the bar to the top and reloads only when no items are held; reload itself is
		// skipped during a full load.
		super.onResume();
		if (quickActionLayout != null) {
			quickActionLayout.setY(0);
		}
		resumed = true;
		if (feedItems == null || feedItems.size() == 0) {
			loadingLayout.setVisibility(View.VISIBLE);
			reload();
		}
	}
	
	
	/**
	 * loadState is set to 1 before the token request, so reload and loadFeed start no second full
	 * load until onCompleted resets it.
	 */
	public final void loadFeed() {
		if (loadState != 1) {
			loadState = 1;
			TokenLoader tokenLoader = new TokenLoader(getActivity());
			tokenLoader.setListener(new AccessTokenListener(this));
			tokenLoader.loadToken();
		}
		
	}
	
	/**
	 * Snaps to whichever end is nearer. With height 100, a Y of 49 goes to 0 and a Y of 50 goes to
	 * 100, since 100/2 is 50.
	 */
	public final void snapQuickAction() {
		if (quickActionLayout.getY() < quickActionFragment.getView().getHeight()/2) {
			quickActionLayout.setY(0);
		}
		else {
			quickActionLayout.setY(quickActionFragment.getView().getHeight());
		}
	}
}
