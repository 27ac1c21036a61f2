/*
 * Robolectric tests that drive the home screen's tabs and several list screens against WebService,
 * covering the nearby map and its facility filter, the map search, quick check-in, the news list
 * with its detail and share, the theme tab with topic follow, and the sorted list screens. The
 * helpers read what a screen shows by building every adapter row and collecting its TextView
 * texts, or by reading the places a ListPlaceFragment holds. Effects on the service are checked
 * through the JSON collections in WebService.db(). The home and topic tab singletons are cleared
 * before each test, and the service is stopped after it.
 */
package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ixlanex.gmc.ddau.home.CheckinNearbyActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.home.MapSearchFragment;
import ixlanex.gmc.ddau.home.MoreFragment;
import ixlanex.gmc.ddau.home.NearbyMapFragment;
import ixlanex.gmc.ddau.home.NewsfeedFragment;
import ixlanex.gmc.ddau.home.ThemeFragment;
import ixlanex.gmc.ddau.news.NewsActivity;
import ixlanex.gmc.ddau.news.NewsDetailActivity;
import ixlanex.gmc.ddau.place.ListPlaceFragment;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.PlaceMapFragment;
import ixlanex.gmc.ddaunewfeed.ListThemeSortActivity;
import ixlanex.gmc.ddaunewfeed.Place_ListPlaceActivity;
import ixlanex.gmc.ddaunewfeed.ReviewListReviewActivity;
import ixlanex.gmc.ddaunewfeed.TipListTipActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.LocationHelper;
import standin.WebService;

/** Jobs 7, 19 and 20: places near the device on the map and in lists, news, themes and sorted lists. */
@RunWith(RobolectricTestRunner.class)
public class NearbyNewsThemeTest {

	/** As in a new process: the home tabs and topic tabs are singletons that the last test's screens still hold. */
	@Before
	public void freshSingletons() throws Exception {
		AppHost.newProcess();
		// Tests reach fragments through these static fields right after opening a screen (for
		// example NearbyMapFragment.instance.rootView), so a field left set would point them at a
		// fragment that is no longer shown.
		NewsfeedFragment.instance = null;
		NearbyMapFragment.instance = null;
		MapSearchFragment.instance = null;
		ThemeFragment.instance = null;
		MoreFragment.instance = null;
		TopicDetailFragment.instance = null;
		TopicContentFragment.instance = null;
	}

	@After
	public void stopService() {
		// Runs after each test, whether it failed or not, so no test starts with the service still
		// holding the previous test's state.
		WebService.stop();
	}

	/** The device's last known location, as its location providers would give it. */
	private static void locateAt(double lat, double lng) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Both providers are enabled and given the same fix, so the same point comes back
		// whichever provider the app asks for its last known location.
		for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			shadowOf(lm).setProviderEnabled(provider, true);
			Location l = new Location(provider);
			l.setLatitude(lat);
			l.setLongitude(lng);
			l.setTime(System.currentTimeMillis());
			shadowOf(lm).setLastKnownLocation(provider, l);
		}
	}

	private static ListPlaceFragment placeList(Object host, int container) {
		// The host is either a fragment, whose child manager holds the list (as in
		// TopicDetailFragment), or a FragmentActivity; any other object fails the cast. The lookup
		// returns null while no fragment sits in that container.
		FragmentManager fm = host instanceof Fragment ? ((Fragment) host).getChildFragmentManager() : ((FragmentActivity) host).getSupportFragmentManager();
		return (ListPlaceFragment) fm.findFragmentById(container);
	}

	/** The names of the places a place list fragment holds, once it holds some. */
	private static String places(Object host, int container) throws Exception {
		// The fragment is looked up again on every poll because it may be added to its container
		// only after this call starts.
		AppHost.until(() -> placeList(host, container) != null && placeList(host, container).getPlaces() != null
				&& !placeList(host, container).getPlaces().isEmpty(), 20000);
		StringBuilder names = new StringBuilder();
		// Joins names in list order with ", " and no leading separator, so two places A and B give
		// "A, B"; callers compare this string to check the order as well as the contents.
		for (PlaceBasicDTO p : placeList(host, container).getPlaces())
			names.append(names.length() == 0 ? "" : ", ").append(p.getName());
		return names.toString();
	}

	private static ListView list(Activity activity, int id) {
		// The id names the pull-to-refresh wrapper; the ListView that carries the adapter and the
		// header and footer rows sits inside it.
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	/** The rows a list shows, without its header and footer rows. */
	private static int rows(Activity activity, int id) {
		ListView list = list(activity, id);
		// For example, an adapter count of 4 with one header and one footer gives 2 rows. A null
		// adapter, meaning nothing has loaded yet, counts as 0, so polling on this keeps waiting
		// instead of throwing.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Clicks a row, counted without the header rows. */
	private static void click(ListView list, int row) {
		// With one header, row 0 becomes position 1. The clicked view is built fresh by getView,
		// so rows that are not laid out on screen can still be clicked.
		int position = row + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	/** The texts of every row of a list, whether or not it is on screen. */
	private static String texts(ListView list) {
		StringBuilder out = new StringBuilder();
		// Each position is built with getView rather than taken from the laid-out children, so
		// off-screen rows are read too. Header and footer positions are included, and each text is
		// prefixed with " | ", so callers search with contains and indexOf and rely on adapter
		// order for the order of texts.
		for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getCount(); k++)
			texts(list.getAdapter().getView(k, null, list), out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		// Depth-first: a view's own text comes before the texts of its children, which keeps the
		// output in layout order.
		if (view instanceof TextView)
			out.append(" | ").append(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++)
				texts(((ViewGroup) view).getChildAt(k), out);
	}

	/**
	 * Linear scan for the record whose integer "ID" matches; returns null when no record matches,
	 * so callers check has() only on a record that exists.
	 */
	private static JsonObject row(String coll, int id) {
		for (JsonElement x : WebService.db().getAsJsonArray(coll))
			if (((JsonObject) x).get("ID").getAsInt() == id)
				return (JsonObject) x;
		return null;
	}

	/**
	 * True only when one record matches the user, the object and ObjectTypeID 10 together.
	 * Separate records that each match part of these conditions do not count.
	 */
	private static boolean followsTheme(int user, int theme) {
		for (JsonElement x : WebService.db().getAsJsonArray("Follows"))
			if (((JsonObject) x).get("UserID").getAsInt() == user && ((JsonObject) x).get("ObjectID").getAsInt() == theme
					&& ((JsonObject) x).get("ObjectTypeID").getAsInt() == 10)
				return true;
		return false;
	}

	@Test
	public void nearbyMapShowsThePlacesAroundTheDeviceAndAMarkerOpensItsPlace() throws Exception {
		// The location is set before home opens, so it is already in place when the nearby search
		// runs.
		locateAt(21.035, 105.845);
		HomeActivity home = (HomeActivity) AppHost.home();
		home.pager.setCurrentItem(1);
		NearbyMapFragment nearby = NearbyMapFragment.instance;
		nearby.rootView.findViewById(R.id.bt_search_nearby).performClick();
		GoogleMap map = ((SupportMapFragment) nearby.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
		// Markers arrive after the search request returns, so the test waits for the first one
		// before counting. Exactly two are expected, in the order the titles are asserted next.
		assertTrue(AppHost.until(() -> map.getMarkers().size() > 0, 20000));
		assertEquals(2, map.getMarkers().size());
		assertEquals("Phở Gà Hàng Điếu", map.getMarkers().get(0).getTitle());
		assertEquals("Cà Phê Ba Đình", map.getMarkers().get(1).getTitle());
		// Tapping the first marker's info window opens that place's detail. The EXTRA_PLACE_ID of
		// 1 ties the first marker to place 1.
		map.clickInfoWindow(map.getMarkers().get(0));
		Activity place = AppHost.follow(10000);
		assertTrue(place instanceof PlaceDetailActivity);
		assertEquals(1, place.getIntent().getIntExtra("EXTRA_PLACE_ID", -1));

		// With Wifi chosen in the filter, only the places that have it stay on the map.
		home.findViewById(R.id.ll_header_search_nearby).findViewById(R.id.tv_button_filter).performClick();
		// Filter, then facilities, is a chain of screens. Each result is handed back by
		// AppHost.result in reverse order (facilities to filter, then filter to home), so home
		// receives the chosen facility.
		Activity filter = AppHost.follow(10000);
		filter.findViewById(R.id.tv_facility).performClick();
		Activity facilities = AppHost.follow(10000);
		click((ListView) facilities.findViewById(R.id.lv_list_item), 0);
		facilities.findViewById(R.id.v_button_done).performClick();
		AppHost.result(facilities, filter);
		filter.findViewById(R.id.tv_button_search_filter).performClick();
		AppHost.result(filter, home);
		// The map is redrawn asynchronously after the filter result, so the test waits for the
		// count to drop from 2 to 1 rather than reading it at once.
		assertTrue(AppHost.until(() -> map.getMarkers().size() == 1, 20000));
		assertEquals("Cà Phê Ba Đình", map.getMarkers().get(0).getTitle());
	}

	@Test
	public void mapSearchListsTheProvincesPlacesNewestFirstAndShowsThemOnItsMap() throws Exception {
		HomeActivity home = (HomeActivity) AppHost.home();
		home.pager.setCurrentItem(2);
		// The province list puts the newer place first. This is the reverse of the order the
		// topic's list gives further down, so the joined string checks the sort as well as the
		// contents.
		assertEquals("Cà Phê Ba Đình, Phở Gà Hàng Điếu", places(home, R.id.fragment_list_place));
		home.findViewById(R.id.tv_button_list_map).performClick();
		// The map fragment exists only after the list/map toggle. The test waits first for the
		// fragment, then for its view, before it reads the MapView inside.
		assertTrue(AppHost.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_list_place_on_map) != null, 20000));
		PlaceMapFragment onMap = (PlaceMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_list_place_on_map);
		AppHost.until(() -> onMap.getView() != null, 20000);
		GoogleMap map = ((MapView) onMap.getView().findViewById(R.id.location_map)).getMap();
		assertEquals(2, map.getMarkers().size());
	}

	@Test
	public void mapSearchShownOnTheMapAgainDrawsEachPlaceOnce() throws Exception {
		HomeActivity home = (HomeActivity) AppHost.home();
		home.pager.setCurrentItem(2);
		places(home, R.id.fragment_list_place);
		View listOrMap = home.findViewById(R.id.tv_button_list_map);
		listOrMap.performClick();
		assertTrue(AppHost.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_list_place_on_map).getView() != null, 20000));
		// Three presses in all leave the map showing again after a return to the list. Two
		// markers, rather than 4, show that showing the map again did not draw the places a second
		// time.
		listOrMap.performClick();
		listOrMap.performClick();
		PlaceMapFragment onMap = (PlaceMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_list_place_on_map);
		assertEquals(2, ((MapView) onMap.getView().findViewById(R.id.location_map)).getMap().getMarkers().size());
	}

	@Test
	public void quickCheckinListsThePlacesNearTheSavedLocationNearestFirst() throws Exception {
		HomeActivity home = (HomeActivity) AppHost.signIn("lan@example.com", "secret1");
		// The saved location, not a device fix, drives quick check-in. Nearest first puts the
		// place with ID 2 on top, which the click on row 0 then confirms through EXTRA_PLACE_ID.
		LocationHelper.getInstance(home).saveLocation(21.041, 105.841);
		MoreFragment.instance.rootView.findViewById(R.id.ll_quick_checkin).performClick();
		Activity checkin = AppHost.follow(10000);
		assertTrue(checkin instanceof CheckinNearbyActivity);
		assertEquals("Cà Phê Ba Đình, Phở Gà Hàng Điếu", places(checkin, R.id.fragment_list_related_place));
		click(list(checkin, R.id.lv_list_place), 0);
		Activity place = AppHost.follow(10000);
		assertTrue(place instanceof PlaceDetailActivity);
		assertEquals(2, place.getIntent().getIntExtra("EXTRA_PLACE_ID", -1));
	}

	@Test
	public void nearbyFindsNothingFarFromThePlacesAndQuickCheckinNeedsSignIn() throws Exception {
		// A point far from every place, so the search returns nothing. With no marker to wait for,
		// the button label switching to str_show_more serves as the sign that the search finished.
		locateAt(10.0, 100.0);
		HomeActivity home = (HomeActivity) AppHost.home();
		NearbyMapFragment nearby = NearbyMapFragment.instance;
		nearby.rootView.findViewById(R.id.bt_search_nearby).performClick();
		TextView label = (TextView) nearby.rootView.findViewById(R.id.tv_search_nearby);
		assertTrue(AppHost.until(() -> label.getText().toString().equals(home.getString(R.string.str_show_more)), 20000));
		GoogleMap map = ((SupportMapFragment) nearby.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
		assertEquals(0, map.getMarkers().size());

		MoreFragment.instance.rootView.findViewById(R.id.ll_quick_checkin).performClick();
		// Without a signed-in user, the quick check-in row opens no screen within the short wait
		// and only shows the sign-in toast.
		assertNull(AppHost.follow(1000));
		assertEquals(home.getString(R.string.str_you_need_logging_in_to_use_this_function), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newsListOpensADetailAndAFacebookShareIsCountedAtTheService() throws Exception {
		AppHost.signIn("lan@example.com", "secret1");
		MoreFragment.instance.rootView.findViewById(R.id.ll_news).performClick();
		Activity news = AppHost.follow(10000);
		assertTrue(news instanceof NewsActivity);
		assertTrue(AppHost.until(() -> rows(news, R.id.lv_news) == 2, 20000));
		String titles = texts(list(news, R.id.lv_news));
		// The first title must come before the second in the joined row texts, which checks the
		// list's order.
		assertTrue(titles.indexOf("Top quán phở Hà Nội") < titles.indexOf("Lễ hội ẩm thực mùa hè"));
		// Row 0 opens news 2, so the share counted below is recorded on that record.
		click(list(news, R.id.lv_news), 0);
		Activity detail = AppHost.follow(10000);
		assertTrue(detail instanceof NewsDetailActivity);
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Những quán phở được yêu thích nhất."), 20000));

		detail.findViewById(R.id.iv_share).performClick();
		// Picks the share dialog's first option. TotalShare appears on the news record only after
		// the share reaches the service, so the test waits for the field to exist before reading
		// its value.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(AppHost.until(() -> row("News", 2).has("TotalShare"), 20000));
		assertEquals(1, row("News", 2).get("TotalShare").getAsInt());
		assertEquals("1", ((TextView) detail.findViewById(R.id.tv_total_share_news)).getText().toString());
	}

	@Test
	public void sharingNewsAsksToSignInFirst() throws Exception {
		Activity home = AppHost.home();
		// Opened directly by EXTRA_NEWS_ID, without signing in, so the share button meets the
		// sign-in check.
		Activity detail = AppHost.open(new Intent(home, NewsDetailActivity.class).putExtra("EXTRA_NEWS_ID", 1));
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Lễ hội ẩm thực mùa hè"), 20000));
		detail.findViewById(R.id.iv_share).performClick();
		assertEquals(detail.getString(R.string.str_you_need_logging_in_to_use_this_function),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// News 1 still has no TotalShare field, so the refused share sent nothing to the service.
		assertFalse(row("News", 1).has("TotalShare"));
	}

	@Test
	public void themeTabOpensATopicWithItsPlacesAndContentTabsToFollowAndUnfollow() throws Exception {
		HomeActivity home = (HomeActivity) AppHost.signIn("lan@example.com", "secret1");
		home.pager.setCurrentItem(3);
		assertTrue(AppHost.until(() -> rows(home, R.id.lv_topic) == 1, 20000));
		assertTrue(texts(list(home, R.id.lv_topic)).contains("Sáng Hà Nội"));
		click(list(home, R.id.lv_topic), 0);
		Activity topic = AppHost.follow(10000);
		assertTrue(topic instanceof TopicDetailActivity);
		assertTrue(AppHost.until(() -> AppHost.screen(topic).contains("Sáng Hà Nội"), 20000));
		ViewPager tabs = (ViewPager) topic.findViewById(R.id.topic_detail_pager);
		// The topic screen opens on its second tab, the content page, whose WebView loads the
		// topic's link.
		assertEquals(1, tabs.getCurrentItem());
		WebView content = (WebView) TopicContentFragment.instance.getView().findViewById(R.id.wv_topic_detail);
		assertEquals("http://themes.example/1", shadowOf(content).getLastLoadedUrl());
		// Sharing the topic hands its link to Facebook's share dialog.
		TopicContentFragment.instance.getView().findViewById(R.id.v_button_share_facebook).performClick();
		// The places tab lists the place with ID 1 first, unlike the province list above.
		tabs.setCurrentItem(0);
		assertEquals("Phở Gà Hàng Điếu, Cà Phê Ba Đình", places(TopicDetailFragment.instance, R.id.fragment_list_related_place));

		TextView follow = (TextView) topic.findViewById(R.id.tv_follow_topic);
		// Each press toggles the label and the follow record. The record for user 1 and theme 1
		// must appear after "Liked" and be gone again after "Like".
		follow.performClick();
		assertTrue(AppHost.until(() -> "Liked".equals(follow.getText().toString()), 20000));
		assertTrue(followsTheme(1, 1));
		follow.performClick();
		assertTrue(AppHost.until(() -> "Like".equals(follow.getText().toString()), 20000));
		assertFalse(followsTheme(1, 1));
	}

	@Test
	public void sortedListsShowTheProvincesThemesPlacesReviewsAndTips() throws Exception {
		Activity home = AppHost.home();
		// Each sorted screen is opened by intent with its sort constant, as built by sorted(). The
		// hot themes screen must show its heading and the single topic.
		Activity themes = AppHost.open(sorted(home, ListThemeSortActivity.class, ListThemeSortActivity.SORT_HOT));
		assertTrue(AppHost.until(() -> rows(themes, R.id.lv_topic) == 1, 20000));
		assertTrue(AppHost.screen(themes).contains(home.getString(R.string.str_hot_topics)));
		assertTrue(texts(list(themes, R.id.lv_topic)).contains("Sáng Hà Nội"));

		Activity places = AppHost.open(sorted(home, Place_ListPlaceActivity.class, Place_ListPlaceActivity.SORT_NEW));
		assertEquals("Cà Phê Ba Đình, Phở Gà Hàng Điếu", places(places, R.id.fragment_list_related_place));

		Activity reviews = AppHost.open(sorted(home, ReviewListReviewActivity.class, ReviewListReviewActivity.SORT_HOT));
		ListView reviewRows = (ListView) reviews.findViewById(R.id.lv_list_review);
		assertTrue(AppHost.until(() -> texts(reviewRows).contains("Chỗ ngồi đẹp"), 20000));
		String text = texts(reviewRows);
		// The hot order puts one review above the other and leaves a third review out of the list.
		assertTrue(text.indexOf("Nước dùng rất ngon") < text.indexOf("Chỗ ngồi đẹp"));
		assertFalse(text.contains("Bún chả đúng vị"));

		Activity tips = AppHost.open(sorted(home, TipListTipActivity.class, TipListTipActivity.SORT_NEW));
		ListView tipRows = (ListView) tips.findViewById(R.id.lv_list_tip);
		assertTrue(AppHost.until(() -> texts(tipRows).contains("Đến trước 7 giờ để khỏi chờ."), 20000));
		text = texts(tipRows);
		// The newest-first order puts one tip above the other and leaves a third tip out of the
		// list.
		assertTrue(text.indexOf("Tầng hai yên tĩnh hơn.") < text.indexOf("Đến trước 7 giờ để khỏi chờ."));
		assertFalse(text.contains("Gọi thêm bánh tráng nướng."));
	}

	private static Intent sorted(Activity from, Class<?> list, int sort) {
		// The sort constant travels under EXTRA_LIST_SORT_TYPE. Each list screen reads that key to
		// choose its order.
		return new Intent(from, list).putExtra("EXTRA_LIST_SORT_TYPE", sort);
	}
}
