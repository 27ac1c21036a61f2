/*
 * Hosts the five-page home screen: a ViewPager with a tab strip, a right-side drawer menu, and
 * four header layouts, of which showTab keeps exactly one visible for indices 0 to 3. Small
 * listener classes in this package keep a reference to the activity and call its package-visible
 * fields and methods, so header, menu and tab events all end up in showTab, openFilter, openLogin,
 * logout or the fragment fields. Screens started for a result come back through onActivityResult,
 * which dispatches on the request-code constants. Each onResume checks the secure key, the
 * network, the login state and a stored province id.
 */
package ixlanex.gmc.ddau.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;

import ixlanex.gmc.bus.ServerTimeService;
import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.SplashScreenActivity;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.filter.FilterActivity;
import ixlanex.gmc.ddau.login.LoginActivity;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.Distric_ProvinceDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.NetworkUtils;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class HomeActivity extends TrackedActivity implements DrawerLayout.DrawerListener {

	/**
	 * These are request codes for startActivityForResult. Each value is distinct so that
	 * onActivityResult can tell which screen returned.
	 */
	static final int LOGIN_CODE = 6;
	static final int ADD_MISSION_RESULT = 35;
	static final int SEARCH_FILTER_CODE = 22;
	static final int SEARCH_FILTER_CODE_NEARBY = 33;
	static final int VOICE_RECOGNITION_REQUEST_CODE = 911;
	static final int NEW_TOPIC_CODE = 11;
    /**
     * Titles of the five pager pages, in page order. They are read through the application context
     * when the class loads, so that context must already exist by then.
     */
    static final String[] tabTitles =
        {
            AplicationDDAU.getAppContext().getResources().getString(R.string.str_home),
            AplicationDDAU.getAppContext().getResources().getString(R.string.str_nearby),
            AplicationDDAU.getAppContext().getResources().getString(R.string.str_search),
            AplicationDDAU.getAppContext().getResources().getString(R.string.str_topic),
            AplicationDDAU.getAppContext().getResources().getString(R.string.str_more)
        };
    /**
     * Tab icons, one per title, in the same page order.
     */
    static final int[] tabIcons =
            {
                    R.drawable.icon_tab_tinmoi,
                    R.drawable.icon_tab_nearby,
                    R.drawable.icon_tab_mapsearch,
                    R.drawable.icon_tab_bikip,
                    R.drawable.icon_tab_xemthem
            };

    public PagerSlidingTabStrip tabStrip;
    public ViewPager pager;
    public HomePagerAdapter pagerAdapter;
    public DrawerLayout drawerLayout;
    /**
     * Header layouts switched by showTab; for indices 0 to 3, exactly one of them is visible.
     */
    private LinearLayout headerHomeLayout, headerSearchInputLayout, headerSearchResultLayout, headerSearchNearbyLayout;
     HeaderHomeFragment headerHomeFragment;
     HeaderSearchInputFragment headerSearchInputFragment;
     HeaderSearchResultFragment headerSearchResultFragment;
     private HeaderSearchNearbyFragment headerSearchNearbyFragment;
    MenuRightFragment menuRightFragment;
     NewsfeedFragment userSession;
     NearbyMapFragment nearbyManager;
     MapSearchFragment searchManager;
     ThemeFragment activityResultHandler;
     MoreFragment appConfig;
     LinearLayout loginRequestLayout;
     private TextView loginButton;
     /**
      * Set when onReset jumps to the search page with the input header. onBackPressed then returns
      * to page 0 and clears the flag.
      */
     boolean searchOpened = false;
    /**
     * Holds the last index passed to showTab; onBackPressed reads it to decide what Back does.
     */
    private int currentTab;
    /**
     * Starts true and turns false once the no-network dialog has been shown. onResume uses it to
     * restart through the splash screen when the network comes back.
     */
    private boolean networkChecked = true;
    private DDAUProvinceDTO selectedProvince = null;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Receives local broadcasts with the RECEIVE_JSON action. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver jsonReceiver = new HomeReceiver(this);

    /**
     * Created at the end of onCreate. onActivityResult passes every result to it before its own
     * dispatch.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;

    CharSequence[] addPlaceOptions = { AplicationDDAU.getAppContext().getResources().getString(R.string.str_add_new_place), "Checkin nhanh" };

    /**
     * Switches to the search-result header, shows the keyword and province there, and then runs
     * the map search with the same values.
     */
    static void showSearchResult(HomeActivity activity, String keyword, Distric_ProvinceDTO province) {
        activity.showTab(2);
        activity.headerSearchResultFragment.showKeyword(keyword, province);
        activity.searchManager.searchWithProvince(keyword, province);
    }

    /**
     * Updates only the result header's text; it does not switch headers or start a search.
     */
    static void showSearchKeyword(HomeActivity activity, String keyword, Distric_ProvinceDTO province) {
        activity.headerSearchResultFragment.showKeyword(keyword, province);
    }

    /**
     * True if network is available, false otherwise.
     */
    private boolean hasNetworkError(){

        // The device counts as online if any one of the three checks passes. A slow connection
        // still returns true, after showing a short toast.
        if (NetworkUtils.isWifi(getApplicationContext()) || NetworkUtils.isMobile(getApplicationContext()) || NetworkUtils.isConnected(getApplicationContext())){
            if (!NetworkUtils.isFastConnection(getApplicationContext()))
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_bad_network_connection_Please_wait), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Starts the speech recognizer with Vietnamese as the language. The recognized text comes back
     * to onActivityResult under VOICE_RECOGNITION_REQUEST_CODE.
     */
    static void startVoiceRecognition(HomeActivity activity) {
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "vi");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getResources().getString(R.string.str_speak_now));
        activity.startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
    }

    /**
     * Delegates to the nearby map fragment so that it starts its search over.
     */
    protected final void reloadNearby() {
        nearbyManager.resetSearch();
    }

  /**
   * Show the filter screen for the search tab (2) or the nearby tab.
   */
    public final void openFilter(final int from) {
        // from == 2 selects the map search fragment's filter and SEARCH_FILTER_CODE. Any other
        // value uses the nearby filter, sends 1 as EXTRA_FILTER_FROM and uses
        // SEARCH_FILTER_CODE_NEARBY, so the result goes back to the matching fragment.
        final Intent intent = new Intent(this, FilterActivity.class);
        if (from == 2) {
            intent.putExtra("EXTRA_FILTER_DTO", searchManager.getFilter());
            intent.putExtra("EXTRA_FILTER_FROM", 2);
            startActivityForResult(intent, SEARCH_FILTER_CODE);
        } else {
            intent.putExtra("EXTRA_FILTER_DTO", nearbyManager.getFilter());
            intent.putExtra("EXTRA_FILTER_FROM", 1);
            startActivityForResult(intent, SEARCH_FILTER_CODE_NEARBY);
        }
    }

    /**
     * Builds a dialog whose content view is an empty image view padded 10 dp on each side.
     * positiveBtnText labels the negative-slot button, which is wired to ShareDialogListener.
     * negativeBtnText labels the positive-slot button, which is wired to DismissDialogListener.
     */
    public final void showConfirmDialog(final String titleMessage, final String bodyMessage, final String positiveBtnText, final String negativeBtnText){
    	
    	ImageView image = new ImageView(this);
    	image.setPadding(ScreenUtils.dpToPx(10.0F, this), 0, ScreenUtils.dpToPx(10.0F, this), 0);
    	
    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle(titleMessage).setMessage(bodyMessage)
    	.setCancelable(true)
    	.setView(image).setNegativeButton(positiveBtnText, new ShareDialogListener(this)).setPositiveButton(negativeBtnText, new DismissDialogListener(this));
    	
    	final AlertDialog alert = builder.create();
    	// Back still cancels the dialog because it is cancelable, but a tap outside it does not.
    	alert.setCanceledOnTouchOutside(false);
    	alert.show();   	   	
	}

    public final void showShareDialog() {

        // The prompt is skipped when a profile is loaded and already marked as shared. With no
        // profile loaded, the prompt can still appear.
        if (!(UserAccountHelper.getInstance(getApplicationContext()).profile != null && UserAccountHelper.getInstance(getApplicationContext()).profile.getIsShare())){
            // Time of the last prompt in milliseconds. It is 0 when nothing was ever stored, so
            // the first check always passes.
            long lli = getSharedPreferences("sdd", Context.MODE_PRIVATE).getLong("lli", 0L);
            long diff = System.currentTimeMillis() - lli;
            // ask at most once a week
            if (diff > 604800000L) {
                // 604800000 ms is 7 × 24 × 60 × 60 × 1000. The timestamp is stored before the
                // dialog appears, so the next prompt waits a full week whichever button is
                // pressed.
                SharedPreferences sdf = getSharedPreferences("sdd", MODE_PRIVATE);
                SharedPreferences.Editor editor = sdf.edit();
                editor.putLong("lli", System.currentTimeMillis());
                editor.commit();

                ImageView image = new ImageView(this);
                image.setPadding(ScreenUtils.dpToPx(10.0F, this), 0, ScreenUtils.dpToPx(10.0F, this), 0);

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The first label goes on the negative-slot button, handled by
                // LogoutDialogListener; the second goes on the positive slot, handled by
                // CancelDialogListener.
                builder.setTitle("").setMessage("Bạn có muốn chia sẻ DDAU trên Facebook?")
                        .setCancelable(true)
                        .setView(image).setNegativeButton("Đồng ý", new LogoutDialogListener(this)).setPositiveButton("Bỏ qua", new CancelDialogListener(this));

                final AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            }
        }
    }
   
   /**
    * Records the index for onBackPressed, then shows one header: 0 is home, 1 is search input
    * (which is also opened), 2 is search result and 3 is nearby. Any other index only updates
    * currentTab and leaves the headers as they were.
    */
   public final void showTab(final int tabIndex) {
        currentTab = tabIndex;
        switch (tabIndex) {
        case 0:
            headerHomeLayout.setVisibility(View.VISIBLE);
            headerSearchNearbyLayout.setVisibility(View.GONE);
            headerSearchInputLayout.setVisibility(View.GONE);
            headerSearchResultLayout.setVisibility(View.GONE);
            break;
        case 1:
            headerHomeLayout.setVisibility(View.GONE);
            headerSearchNearbyLayout.setVisibility(View.GONE);
            headerSearchInputLayout.setVisibility(View.VISIBLE);
            headerSearchResultLayout.setVisibility(View.GONE);
            headerSearchInputFragment.openSearchInput();
            break;
        case 2:
            headerHomeLayout.setVisibility(View.GONE);
            headerSearchNearbyLayout.setVisibility(View.GONE);
            headerSearchInputLayout.setVisibility(View.GONE);
            headerSearchResultLayout.setVisibility(View.VISIBLE);
            break;
        case 3:
            headerHomeLayout.setVisibility(View.GONE);
            headerSearchNearbyLayout.setVisibility(View.VISIBLE);
            headerSearchInputLayout.setVisibility(View.GONE);
            headerSearchResultLayout.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }

    public final void shareLink(){
        // Does nothing when the Facebook share dialog cannot show link content. The link carries
        // the profile name, URL-encoded, as a query parameter, so a profile must already be loaded
        // here.
        if (ShareDialog.canShow(ShareLinkContent.class)){
            ShareLinkContent shareContent = new ShareLinkContent.Builder()
                    .setContentTitle("DDAU")
                    .setContentDescription("")
                    .setContentUrl(Uri.parse("http://app-share.example/app?name=" + Uri.encode(UserAccountHelper.getInstance(getApplicationContext()).profile.getName())))
                    .build();
            // The outcome reaches ShareCallback through callbackManager.
            shareDialog.show(shareContent);
        }
    }

    /**
     * Clears the stored account, zeroes the notification badge, shows the login prompt and logs
     * out of Facebook. The progress dialog is dismissed at the end of the same call.
     */
    public final void logout(){
        DialogHelper.showProgressDialog(this,"", getResources().getString(R.string.str_logging_out));
        UserAccountHelper.getInstance(getApplicationContext()).reset();
        headerHomeFragment.setNotificationCount(0);
        loginRequestLayout.setVisibility(View.VISIBLE);
        LoginManager.getInstance().logOut();
        DialogHelper.dismissProgressDialog();
    }

    public final void openLogin(){
        final Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, LOGIN_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                          final Intent data) {
        // Forwarded first so that Facebook share results reach ShareCallback whichever branch
        // below runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
 
        // Any result code refreshes the drawer's mission list.
        case ADD_MISSION_RESULT:
            menuRightFragment.refreshMissions();
            break;
        case SEARCH_FILTER_CODE:
            if (resultCode == RESULT_OK) {
                // The filter screen returns the chosen filter under EXTRA_FILTER_TO_SEARCH. If
                // that extra is missing, no search runs.
                FilterDTO lastFilter = (FilterDTO)data.getSerializableExtra("EXTRA_FILTER_TO_SEARCH");
                if (lastFilter != null) {
                    // A failure while updating the header text is ignored, so the search below
                    // still runs.
                    try {
                        headerSearchResultFragment.showKeyword(lastFilter.getSearchString(), Distric_ProvinceDTO.create(lastFilter.getProvinceIDint()));
                    } catch(Exception e) {
                        
                    }
                    searchManager.searchWithFilter(lastFilter);
                }

            }
            break;
        case SEARCH_FILTER_CODE_NEARBY:
            if (resultCode == RESULT_OK) {
                FilterDTO lastFilter = (FilterDTO)data.getSerializableExtra("EXTRA_FILTER_TO_SEARCH");
                if (lastFilter != null) {
                    // The nearby fragment only receives the filter here; the headers do not
                    // change.
                    nearbyManager.setFilter(lastFilter);
                }
            }
            break;
        case VOICE_RECOGNITION_REQUEST_CODE:
            if (resultCode == RESULT_OK) {

                try {
                    // The first match becomes the search text. A null or empty list throws inside
                    // the try and is only logged.
                    ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    headerSearchInputFragment.setFindText(matches.get(0));
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
            // Runs for every voice result, including cancelled ones.
            menuRightFragment.refreshMissions();
            break;
        case NEW_TOPIC_CODE:
            activityResultHandler.handleTopicResult(resultCode, data);
            break;
        case LOGIN_CODE:
            // Needs both RESULT_OK and a true loginResult extra; a missing extra counts as false.
            if (resultCode == RESULT_OK && Boolean.valueOf(data.getBooleanExtra("loginResult", false)) ) {
                // On success, the login prompt hides, the feed reloads, the drawer shows the user,
                // and an account request is sent with the current secure key.
                loginRequestLayout.setVisibility(View.GONE);
                userSession.loadFeed();
                menuRightFragment.showUserInfo();
                UserAccountHelper.getInstance(getApplicationContext()).sendRequest(AppManager.getOrCreate(getApplicationContext()).getSecureKey(), this);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the search input header, Back cancels the input. Only a search opened by onReset also
        // jumps back to page 0 and the home header.
        if (currentTab == 1){
            headerSearchInputFragment.cancelSearch();
            if (searchOpened){
                pager.setCurrentItem(0);
                showTab(0);
                searchOpened = false;
            }
        } else if (currentTab == 2 && headerSearchResultFragment.getMode() == 0){
            headerSearchResultFragment.toggleMode();
        } else {
            // Otherwise Back asks for confirmation to quit. If DialogHelper already reports a
            // dialog showing, the default Back handling runs instead.
            if (!DialogHelper.isDialogShowing()){
                DialogHelper.showConfirmDialog(this, getResources().getString(R.string.str_warning), getResources().getString(R.string.str_are_you_sure_you_want_to_quit_DDAU), getResources().getString(R.string.str_quit), getResources().getString(R.string.str_cancel), new QuitConfirmListener(this));
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is recreated, each fragment field is taken from that fragment's
        // getInstance before the layout is inflated.
        if (savedInstanceState != null) { // This activity is being recreated.
            userSession = NewsfeedFragment.getInstance();
            nearbyManager = NearbyMapFragment.getInstance();
            searchManager = MapSearchFragment.getInstance(this);
            activityResultHandler = ThemeFragment.getInstance();
            appConfig = MoreFragment.getInstance();
        }

        setContentView(R.layout.home_activity_v2);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The activity itself receives the drawer events, handled in the onDrawer methods below.
        drawerLayout.setDrawerListener(this);
        menuRightFragment = (MenuRightFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_rightmenu);
        loginRequestLayout = (LinearLayout) findViewById(R.id.ll_request_login);
        loginButton = (TextView) findViewById(R.id.bt_login);
        menuRightFragment.setListener(new MenuListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));

        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager_home);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.indicator_home);
        pager.setAdapter(pagerAdapter);
        // A limit of 5 covers the four pages beside the current one, so all five pages stay in
        // memory.
        pager.setOffscreenPageLimit(5);
        // Converts 4 dp to pixels; at density 2.0 this gives 8.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        pager.requestTransparentRegion(pager);
        // Bind the tabs to the ViewPager
        tabStrip.setViewPager(pager);
        tabStrip.setIndicatorColor(getResources().getColor(R.color.ddau_color));
        tabStrip.setIndicatorHeight(6);
        tabStrip.a(new TabPageChangeListener(this));

        // The header layouts must be found before showTab(0) below, which changes their
        // visibility.
        headerHomeLayout = (LinearLayout) findViewById(R.id.ll_header_home);
        headerSearchInputLayout = (LinearLayout) findViewById(R.id.ll_header_search_input);
        headerSearchResultLayout = (LinearLayout) findViewById(R.id.ll_header_search_result);
        headerSearchNearbyLayout = (LinearLayout) findViewById(R.id.ll_header_search_nearby);
        headerHomeFragment = (HeaderHomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_header_home);
        headerSearchInputFragment = (HeaderSearchInputFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_header_search_input);
        headerSearchResultFragment = (HeaderSearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_header_search_result);
        headerSearchNearbyFragment = (HeaderSearchNearbyFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_header_search_nearby);
        // Starts on the home header to match page 0.
        showTab(0);
        headerHomeFragment.showSearch();
        headerHomeFragment.setNotificationCount(0);
        headerHomeFragment.setHeaderCallback(new HeaderListener(this));
        headerSearchResultFragment.setListener(new SearchListener(this));
        headerSearchInputFragment.setListener(new HomeNavigationListener(this));
        headerSearchNearbyFragment.setListener(new HomeActionHandler(this));

        // Listens for RECEIVE_JSON local broadcasts until onDestroy unregisters the receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("ixlanex.gmc.ddau.home.RECEIVE_JSON");
        localBroadcastManager.registerReceiver(jsonReceiver, filter);

        // Code to run once on activity creation
        pager.setCurrentItem(0);
        // Saves the current province id under sc/cpv. onResume compares against it to notice a
        // province change.
        getSharedPreferences("sc", Context.MODE_PRIVATE).edit().putInt("cpv", LocationHelper.getInstance(this).getProvinceId()).commit();
        // The share dialog reports through callbackManager, which onActivityResult feeds.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new ShareCallback(this));
    }

    @Override
    public void onDrawerClosed(View view) {
        // Passes true to setMenuIcon when the drawer closes and false when it opens, matching the
        // toggle in HeaderListener.onSearchOpened.
        headerHomeFragment.setMenuIcon(true);
    }

    @Override
    public void onDrawerOpened(View view) {
        headerHomeFragment.setMenuIcon(false);
        // A logged-out user sees the login prompt inside the drawer. Errors from the menu refresh
        // are ignored.
        if (!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn())
            loginRequestLayout.setVisibility(View.VISIBLE);

        try {
            menuRightFragment.refresh();
        } catch (Exception e){
        }
    }
    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        //  1 - the drawer is being dragged.
        if (newState == 1 && !drawerLayout.isDrawerOpen(5)){
            // When a drag starts on a closed drawer, the login prompt is shown before the drawer
            // opens if nobody is logged in.
            if (!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn())
                loginRequestLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        localBroadcastManager.unregisterReceiver(jsonReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // A null or empty key, or one equal to ServerTimeService.failValue, triggers a checksum
        // computation and a key refresh before the rest of resume runs.
        String key = AppManager.getOrCreate(getApplicationContext()).getSecureKey();
        if (key == null || key.length() == 0 || key.equals(ServerTimeService.failValue)){
            Log.d("refreshkey", ">>>>>>>refreshkey>>>>>>");
            ChecksumCalculator.getInstance().computeValue(this);
            AppManager.getInstance().refreshKey(getApplicationContext());
        }

        super.onResume();
        // networkChecked stays true until the no-network dialog has been shown. Trace: online with
        // the flag still true goes to the last branch; offline shows the dialog and clears the
        // flag; a later resume while online starts the splash screen and ends the process with
        // System.exit(0).
        if (hasNetworkError() && !networkChecked) {
            final Intent intent = new Intent(this, SplashScreenActivity.class);
            startActivity(intent);
            System.exit(0);
        } else if (!hasNetworkError())
            {
                networkChecked = false;
                // The dialog cannot be cancelled; its only button opens Wi-Fi settings.
                final AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.str_no_network_connection));
                builder.setMessage(getResources().getString(R.string.str_this_app_requires_network_connection_to_load_data));
                builder.setPositiveButton(
                        getResources().getString(R.string.str_open_network_setting), new WifiSettingsClickListener(HomeActivity.this));
                builder.show();
            } else {
                    // A userId of -1 means nobody is signed in, and only the login prompt is
                    // shown.
                    if (UserAccountHelper.getInstance(getApplicationContext()).userId != -1){
                        if (UserAccountHelper.getInstance(getApplicationContext()).profile == null){
                            // With a user id but no profile, the loading flags and request state
                            // are reset so that refreshProfile starts a fresh request.
                            // HomeLoadCallback receives the profile change.
                            UserAccountHelper.getInstance(getApplicationContext()).profileChangeListener = new HomeLoadCallback(this);
                            UserAccountHelper accountHelper = UserAccountHelper.getInstance(getApplicationContext());
                            accountHelper.profileLoading = false;
                            accountHelper.profileRequest.busy = false;
                            accountHelper.profileRequest.reset();
                            UserAccountHelper.getInstance(getApplicationContext()).refreshProfile(UserAccountHelper.getInstance(getApplicationContext()).userId, this);
                        } else {
                            // With a profile loaded, this hides the login prompt, shows the user
                            // in the drawer, sets the badge to 1, sends the account request and
                            // runs RefreshRunnable after 5000 ms.
                            loginRequestLayout.setVisibility(View.GONE);
                            menuRightFragment.showUserInfo();
                            headerHomeFragment.setNotificationCount(1);
                            UserAccountHelper.getInstance(getApplicationContext()).sendRequest(AppManager.getOrCreate(getApplicationContext()).getSecureKey(), this);
                            new Handler().postDelayed(
                                    new RefreshRunnable(this), 5000L);
                        }
                    } else {
                        loginRequestLayout.setVisibility(View.VISIBLE);
                    }
                // The stored id defaults to -1, so a missing value also counts as a change. On a
                // change, the new id is stored, and then the map filter, feed and topics reload.
                // Fragment fields that are still null throw into the empty catch blocks and are
                // skipped.
                if (getSharedPreferences("sc", Context.MODE_PRIVATE).getInt("cpv", -1) != LocationHelper.getInstance(this).getProvinceId()){
                    getSharedPreferences("sc", Context.MODE_PRIVATE).edit().putInt("cpv", LocationHelper.getInstance(this).getProvinceId()).commit();
                    if (searchManager != null) {
                        searchManager.refreshProvinceFilter();
                    }
                    try {
                        userSession.reload();
                    } catch(Exception e){}
                    try {
                        activityResultHandler.loadTopics();
                    } catch(Exception e){}
                }
            }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
