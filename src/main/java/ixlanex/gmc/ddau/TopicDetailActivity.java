/*
 * Shows one topic, chosen by the EXTRA_THEME_ID_INFO intent extra, in a tabbed pager. onCreate
 * binds the views and starts TopicLoader with load and login callbacks. showTopicContent must run
 * only after topic is set, since it reads its name, follow state and id, then records a view and
 * attaches the pager and indicator. The follow button sends either a follow or an unfollow
 * request, depending on the topic's state at tap time. Key presses go to keyHandler while it can
 * go back, and link shares go through a Facebook ShareDialog.
 */
package ixlanex.gmc.ddau;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.viewpagerindicator.TabPageIndicator;

import ixlanex.gmc.bus.fetch.TopicLoader;
import ixlanex.gmc.bus.request.DoResultBus;
import ixlanex.gmc.bus.request.ThemeRequest;
import ixlanex.gmc.bus.request2.UserViewBus;
import ixlanex.gmc.dto.TopicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.UserAccountHelper;

public class TopicDetailActivity extends TrackedActivity implements View.OnClickListener {
	/**
	 * Resolved once when the class loads, from the application context, so the titles follow the
	 * locale in effect then.
	 */
	static final String[] tabTitles = { 
		AplicationDDAU.getAppContext().getResources().getString( R.string.str_list ), 
		AplicationDDAU.getAppContext().getResources().getString( R.string.str_content ) };


	ViewPager pager;
	TopicPagerAdapter pagerAdapter;
	TabPageIndicator indicator;
	TopicDetailFragment tabFragment;
	Intent intent;
	/**
	 * While set and able to go back, it receives key presses ahead of the activity.
	 */
	TopicContentFragment keyHandler;

	/**
	 * -1 means the extra was missing, and onCreate then leaves the screen.
	 */
	int themeId;

	TopicLoader topicLoader;
	View backButton;
	TextView followButton;

	TextView topicNameView;
	View noDataView;
	View loadingView;

	TopicDTO topic;
	private CallbackManager callbackManager;
	private ShareDialog shareDialog;

	// Fills the screen once the topic has been loaded
	void showTopicContent() {
		backButton.setOnClickListener( this );
		// Guests do not see the follow button, though its click listener is still set.
		if ( !UserAccountHelper.getInstance( getApplicationContext() ).isLoggedIn() ) {
			followButton.setVisibility( View.INVISIBLE );
		} else {
			followButton.setVisibility( View.VISIBLE );
		}
		followButton.setOnClickListener( this );
		topicNameView.setText( topic.getName() );
		// Only the followed state changes the label; otherwise the layout's text stays.
		if ( topic.isFollowed() ) {
			followButton.setText( "Liked" );
		}
		// The same 10 is sent with the topic id in the follow and unfollow requests.
		UserViewBus.getInstance( getApplicationContext() )
		.recordUserView( topic.getID(), 10, UserAccountHelper.getInstance( getApplicationContext() ).userId );
		pagerAdapter = new TopicPagerAdapter( this, getSupportFragmentManager() );
		pager.setAdapter( pagerAdapter );
		indicator.setViewPager( pager );
		indicator.setVisibility( View.VISIBLE );
		// Starts on index 1, the second tab.
		indicator.setCurrentItem( 1 );
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_follow_topic:
			// Here login is checked with userId != -1, while showTopicContent uses isLoggedIn.
			if ( UserAccountHelper.getInstance( getApplicationContext() ).userId != -1 ) {
				// The progress dialog opens before either request starts.
				DialogHelper.showProgressDialog( this, "", getResources().getString( R.string.str_processing ) );
				// The direction is chosen from topic.isFollowed at tap time.
				if ( !topic.isFollowed() ) {
					DoResultBus followTheme = new DoResultBus(this);
					followTheme.setListener( new FollowResultCallback( this ) );
					followTheme.loadPage( UserAccountHelper.getInstance( getApplicationContext() ).userId, topic.getID(), 10, AppManager.getInstance().getSecureKey() );				
				} else {
					ThemeRequest unfollowTheme = new ThemeRequest(this);
					unfollowTheme.setListener( new UnfollowResultCallback( this ) );
					unfollowTheme.loadTheme(  UserAccountHelper.getInstance( getApplicationContext() ).userId, topic.getID(), 10, AppManager.getInstance().getSecureKey() );
				}
			} else {
				DialogHelper.showAlert( this, getResources().getString( R.string.str_you_need_logging_in_to_use_this_function ) );
			}
			// follow/unfollow theme
			break;
		case R.id.v_button_back_place_related:
			onBackPressed();
			break;
		}
	}

	public final void shareLink( String url ){
		// If the dialog cannot show link content, the call does nothing.
		if ( ShareDialog.canShow( ShareLinkContent.class) ) {
			// Every "&version=2" is removed from the URL before parsing; for example
			// "a?id=5&version=2" becomes "a?id=5".
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
			.setContentTitle( topic.getName() )
			.setContentDescription( "" )
			.setContentUrl( Uri.parse( url.replace( "&version=2", "" ) ) )
			.build();

			shareDialog.show( linkContent );
		}
	}


	/**
	 * Not cancelable, so the dialog closes only through OK, which runs TopicDismissDialogListener.
	 */
	protected final void showMessageDialog( String title, String message ){
		final AlertDialog.Builder builder = new AlertDialog.Builder( this );

		builder.setTitle( title )
		.setMessage( message )
		.setCancelable( false )
		.setPositiveButton( "OK", new TopicDismissDialogListener( this ) );

		final AlertDialog loginAlert = builder.create();
		loginAlert.show();
	}


	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		// Returns false without calling super, so the activity's own key handling is skipped while
		// the fragment can go back.
		if ( keyHandler != null && keyHandler.canGoBack() ) {
			keyHandler.onKey( keyCode, event );
			return false;
		}
		return super.onKeyDown( keyCode, event );
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );

		// Initialised here when no instance exists, because the secure key for loadTopic comes
		// from it.
		if ( AppManager.getInstance() == null ) {
			AppManager.initForActivity( this );
		}


		setContentView( R.layout.topic_detail_activity );

		backButton = findViewById( R.id.v_button_back_place_related );
		followButton = (TextView) findViewById( R.id.tv_follow_topic );
		topicNameView = (TextView) findViewById( R.id.tv_topic_name );
		pager = (ViewPager) findViewById( R.id.topic_detail_pager );
		indicator = (TabPageIndicator) findViewById( R.id.topic_detail_indicator );
		noDataView = findViewById( R.id.v_no_data );
		loadingView = findViewById( R.id.v_loading );

		// Defaults to -1 when the extra is absent.
		themeId = getIntent().getIntExtra( "EXTRA_THEME_ID_INFO", -1 );
		
		if ( themeId != -1 ) {
			// A loader that already exists is reused, but both listeners are set again each time.
			if ( topicLoader == null ) topicLoader = new TopicLoader( getApplicationContext() );
			topicLoader.setCallback( new TopicLoadListener( this ) );
			topicLoader.setListener( new TopicLoginCallback( this ) );
			topicLoader.loadTopic( themeId, UserAccountHelper.getInstance( getApplicationContext() ).userId, LocationHelper.getInstance( getApplicationContext() ).getProvinceName( ), AppManager.getInstance().getSecureKey() );
		} else {
			// With no topic id the screen closes, but the share setup below still runs.
			onBackPressed();
		}

		intent = new Intent();

		callbackManager = CallbackManager.Factory.create();
		// shareLink needs shareDialog, and it is only created here at the end of onCreate.
		shareDialog = new ShareDialog( this );
		// Share results go through callbackManager to FacebookShareCallback.
		shareDialog.registerCallback(callbackManager, new FacebookShareCallback( this ) );
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState( outState );
	}

	@Override
	protected void onStop() {
		// super runs TrackedActivity.onStop, which reports the stop to analytics.
		super.onStop();
	}
}
