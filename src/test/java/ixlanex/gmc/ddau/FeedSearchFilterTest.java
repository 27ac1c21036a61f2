/*
 * Robolectric tests that drive the app as a user would, against WebService and the store that
 * WebService.db() exposes. Each test starts the service, either directly or through
 * AppHost.home(). It then clicks views and runs the main looper with AppHost.until and
 * AppHost.follow until the app has answered. Finally it checks feed fields, rows as their adapters
 * draw them, the store's tables, or result intents. The filter helpers open a screen, tick its
 * rows and press done. They then pass the screen's result back with AppHost.result, because the
 * filter only learns the choice that way.
 */
package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ixlanex.gmc.database.FacilityDao;
import ixlanex.gmc.database.ProductKindDao;
import ixlanex.gmc.database.PurposeDao;
import ixlanex.gmc.database.SubCategoryCache;
import ixlanex.gmc.ddau.filter.FilterActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.home.NewsfeedFragment;
import ixlanex.gmc.ddau.home.ServiceNewsfeedFragment;
import ixlanex.gmc.ddau.news.NewsDetailActivity;
import ixlanex.gmc.ddau.place.ListPlaceFragment;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.popup.UserListDialog;
import ixlanex.gmc.util.UserAccountHelper;
import standin.WebService;

/** Jobs 4, 5 and 6: the newsfeed, searching places, the search filter. */
@RunWith(RobolectricTestRunner.class)
public class FeedSearchFilterTest {

	/**
	 * Runs after every test, whether it passed or failed, so that each test's start of the service
	 * is matched by a stop.
	 */
	@After
	public void stopService() {
		WebService.stop();
	}

	/** The texts of a row of the feed, as its adapter draws it. */
	private static String row(ServiceNewsfeedFragment feed, int position) {
		// Builds a new row view with no view to reuse, so the texts come from the adapter's
		// current data and not from a recycled row. The texts are joined with " | ", for example a
		// review row ending "Comment | 1 | 1 | 1".
		StringBuilder out = new StringBuilder();
		texts(feed.listView.getAdapter().getView(position, null, feed.listView), out);
		return out.toString();
	}

	/**
	 * Unlike AppHost.texts, this skips neither hidden views nor empty texts. A row made by getView
	 * is not attached to a window, so isShown would be false and the other helper would drop
	 * everything. Empty TextViews still add " | ", which keeps the separators in the row strings
	 * at a fixed count.
	 */
	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView)
			out.append(" | ").append(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	/** Signs in as the seeded user 1 and opens her profile from the menu, where her newsfeed is. */
	private static ServiceNewsfeedFragment ownFeed() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		// Waits until the account's profile has arrived before the menu entry is clicked.
		assertTrue(AppHost.until(() -> UserAccountHelper.getInstance(home).profile != null, 20000));
		home.findViewById(R.id.ll_menu_user_info).performClick();
		// The cast fails the test if the click opened some other screen, and a null from follow
		// fails it at the next line.
		UserDetailActivity me = (UserDetailActivity) AppHost.follow(20000);
		ServiceNewsfeedFragment feed = (ServiceNewsfeedFragment) me.getSupportFragmentManager().findFragmentById(R.id.user_newfeed);
		// Waits for the first page of the feed to arrive.
		assertTrue(AppHost.until(() -> feed.items != null && !feed.items.isEmpty(), 20000));
		return feed;
	}

	@Test
	public void theNewsfeedShowsTheServicesItemsPagesAndTakesALikeAndAComment() throws Exception {
		// Starts the service itself, because the old tips must be in the store before the app
		// first asks for the feed. There are 8 tips on place 2 by user 1, with IDs 100 to 107,
		// each 1 ms apart.
		WebService.start();
		AppHost.oldTips(8, 2, 1, 1);
		ServiceNewsfeedFragment feed = ownFeed();
		// The first page holds 10 of the 14 items, so the second page must bring the remaining 4.
		assertEquals(10, feed.items.size());
		assertEquals(14, feed.totalCount);
		String first = row(feed, 0) + row(feed, 1) + row(feed, 2) + row(feed, 3) + row(feed, 4);
		for (String shown : new String[] {"Lan Nguyen shared Gỏi cuốn", "Lan Nguyen checked in at Cà Phê Ba Đình",
				"Tầng hai yên tĩnh hơn.", "Nước dùng rất ngon", "Minh Tran"})
			assertTrue(shown, first.contains(shown));

		// Scrolling the profile down to the feed hands scrolling to it (UserScrollChangeListener);
		// then the feed's end loads the next page.
		ixlanex.gmc.customview.scrollvieweffect.CustomScrollView profile = feed.getActivity().findViewById(R.id.scv_main_scroll);
		// Scrolls the profile to the full height of its content, which is its bottom.
		profile.scrollTo(0, profile.getChildAt(0).getHeight());
		// the window's next frame tells its tree observer of the scroll (Robolectric draws no frame here)
		org.robolectric.util.ReflectionHelpers.callInstanceMethod(profile.getViewTreeObserver(), "dispatchOnScrollChanged");
		// Selecting position 10, the end of the first page of 10, makes the feed ask for the next
		// page.
		feed.listView.setSelection(10);
		assertTrue(AppHost.until(() -> feed.items.size() == 14, 20000));
		// Row 13 is the last of the 14. "Old tip 0" has the earliest date, 1700000000000 + 0 ms,
		// so it is expected at the end.
		assertTrue(row(feed, 13).contains("Old tip 0"));

		// Row 3 is the review. Its last three numbers are counts, and the like and the comment
		// below each change one of them.
		int review = 3;
		assertTrue(row(feed, review).endsWith("Comment | 1 | 1 | 1"));
		// Clicks the like of a freshly built row, because the adapter's listeners act on whatever
		// view they are given.
		feed.listView.getAdapter().getView(review, null, feed.listView).findViewById(R.id.ll_like).performClick();
		assertTrue(AppHost.until(() -> WebService.db().getAsJsonArray("Likes").toString().contains(
				"\"ObjectTypeID\":3,\"ObjectID\":1,\"UserID\":1,\"Funny\":true"), 20000));
		// After the like, the first count goes from 1 to 2.
		assertTrue(row(feed, review).endsWith("Comment | 2 | 1 | 1"));

		// Opens the review's detail screen. The check below waits for the existing comment before
		// a new one is posted.
		feed.listView.getAdapter().getView(review, null, feed.listView).findViewById(R.id.ll_item_newfeed_review).performClick();
		Activity detail = AppHost.follow(10000);
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Mình cũng thích quán này!"), 20000));
		((EditText) detail.findViewById(R.id.et_input_review)).setText("Ngon thật");
		detail.findViewById(R.id.tv_button_post).performClick();
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Ngon thật"), 20000));
		detail.onBackPressed();
		// Hands the detail's result to the profile by hand. After that, the row's comment count
		// goes from 1 to 2.
		AppHost.result(detail, feed.getActivity());
		assertTrue(row(feed, review).endsWith("Comment | 2 | 1 | 2"));

		// The feed opened again: the review's title names its latest commenter, and its "others"
		// list everyone who commented; a check-in row opens its place.
		UserDetailActivity again = (UserDetailActivity) AppHost.open(new Intent(detail, UserDetailActivity.class)
				.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, 1));
		// Reads the feed of the profile that was just opened again, so the rows come from a new
		// load.
		ServiceNewsfeedFragment fresh = (ServiceNewsfeedFragment) again.getSupportFragmentManager().findFragmentById(R.id.user_newfeed);
		assertTrue(AppHost.until(() -> fresh.items != null && !fresh.items.isEmpty(), 20000));
		TextView title = (TextView) fresh.listView.getAdapter().getView(review, null, fresh.listView).findViewById(R.id.tv_newfeed_item_review_extra_title);
		assertEquals("Lan Nguyen and 1 others commented on this", title.getText().toString());
		// The last clickable span is the "others" link, and clicking it shows a UserListDialog.
		ClickableSpan[] spans = ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class);
		spans[spans.length - 1].onClick(title);
		UserListDialog who = (UserListDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppHost.until(() -> who.getUsers().size() == 2, 20000));
		assertEquals(Arrays.asList("Lan Nguyen", "Minh Tran"), Arrays.asList(who.getUsers().get(0).getName(), who.getUsers().get(1).getName()));
		int checkin = 0;
		// Scans forward to the first item whose action type is 41. If no such item exists, get
		// throws and the test fails.
		while (fresh.items.get(checkin).getActionTypeID() != 41)
			checkin++;
		fresh.listView.getAdapter().getView(checkin, null, fresh.listView).findViewById(R.id.ll_newfeed_item_checkin).performClick();
		Activity place = AppHost.follow(10000);
		assertTrue(place instanceof PlaceDetailActivity);
		// The check-in row opens place 2, the place of the seeded check-in.
		assertEquals(2, place.getIntent().getIntExtra("EXTRA_PLACE_ID", 0));
	}

	/** The home tab's Facebook page feed: the store's news, reviews and tips as the page's posts. */
	@Test
	@Config(qualifiers = "h1000dp") // room for the feed's rows under the home headers
	public void theHomeFeedShowsThePagesPostsPagesOnScrollRefreshesOnPullAndOpensAPost() throws Exception {
		// Four old tips, 60000 ms apart, so each is one minute newer than the one before.
		WebService.start();
		AppHost.oldTips(4, 2, 1, 60000);
		Activity home = AppHost.home();
		// NewsfeedFragment.instance is the static the home screen sets. The test waits for the
		// first page of 10 posts.
		assertTrue(AppHost.until(() -> NewsfeedFragment.instance.feedItems.size() == 10, 20000));
		NewsfeedFragment feed = NewsfeedFragment.instance;
		assertTrue(AppHost.until(() -> AppHost.screen(home).contains("Ăn ngon mỗi ngày") && AppHost.screen(home).contains("Top quán phở Hà Nội | Like | 0 like"), 5000));
		ListView list = feed.listView.getRefreshableView();
		// Selecting position 10 reaches the end of the first page and makes the feed load the next
		// page.
		list.setSelection(10);
		assertTrue(AppHost.until(() -> feed.feedItems.size() == 12, 20000));
		// The post at index 11, the last of 12, is the oldest tip.
		assertEquals("Old tip 0", feed.feedItems.get(11).getString("message"));

		// A news item dated now, added after the first load, so only a refresh can show it.
		JsonObject news = new JsonObject();
		news.addProperty("ID", 3);
		news.addProperty("Title", "Chợ đêm mới mở");
		news.addProperty("CreateDate", "/Date(" + System.currentTimeMillis() + ")/");
		WebService.db().getAsJsonArray("News").add(news);
		// Back to the top (a short drag shows the pull header row), then a pull down past the release distance.
		list.setSelection(0);
		// A condition that is never true just runs the looper for about 300 ms. Its false result
		// is ignored on purpose.
		AppHost.until(() -> false, 300);
		list.scrollListBy(-10);
		// All four events share one time. The pointer goes down at y 10 and moves to 60, then to
		// 400, where it is released. That drags the list 390 px down from the top.
		long t = SystemClock.uptimeMillis();
		int[] pull = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int k = 0; k < pull.length; k++)
			feed.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, pull[k], 50, k == 0 ? 10 : k == 1 ? 60 : 400, 0));
		// A refresh starts again from the first page, so there are 10 posts again, and the new
		// news item is among them.
		assertTrue(AppHost.until(() -> feed.feedItems.size() == 10 && AppHost.screen(home).contains("Chợ đêm mới mở"), 20000));

		// Child 0 is the pull header row, so child 1 is the top post. That is the news just added,
		// with ID 3.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Activity detail = AppHost.follow(20000);
		assertTrue(detail instanceof NewsDetailActivity);
		assertEquals(3, detail.getIntent().getIntExtra("EXTRA_NEWS_ID", 0));
	}

	@Test
	public void aLikeFromTheFeedWithoutSigningInAsksToSignIn() throws Exception {
		// No sign-in, so the like below must be refused.
		AppHost.home();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class);
		intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, 2);
		UserDetailActivity minh = (UserDetailActivity) AppHost.open(intent);
		ServiceNewsfeedFragment feed = (ServiceNewsfeedFragment) minh.getSupportFragmentManager().findFragmentById(R.id.user_newfeed);
		assertTrue(AppHost.until(() -> feed.items != null && !feed.items.isEmpty(), 20000));
		// Counts the likes before the click, so the test can check that no new like is stored.
		int likes = WebService.db().getAsJsonArray("Likes").size();
		int tip = 0;
		while (feed.items.get(tip).getActionTypeID() != 1)
			tip++;
		// Remembers the latest dialog, so a new one can be told apart from any dialog shown
		// earlier.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		feed.listView.getAdapter().getView(tip, null, feed.listView).findViewById(R.id.ll_like).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Gives any request about a second to reach the store before the count is compared.
		AppHost.until(() -> false, 1000);
		assertEquals(likes, WebService.db().getAsJsonArray("Likes").size());
	}
	/** Home, the search header, then the search input with the keyword typed in. */
	private static HomeActivity searchInput(String keyword) throws Exception {
		HomeActivity home = (HomeActivity) AppHost.home();
		// The search tab lists the province's newest places, then those of an empty keyword.
		assertTrue(AppHost.until(() -> results(home).getPlaces() != null && !results(home).getPlaces().isEmpty(), 20000));
		home.findViewById(R.id.tv_select_search).performClick();
		assertTrue(AppHost.until(() -> !results(home).getPlaces().isEmpty(), 20000));
		home.findViewById(R.id.tv_keysearch).performClick();
		((EditText) home.findViewById(R.id.et_find)).setText(keyword);
		return home;
	}

	/**
	 * Looks up the fragment on every call instead of keeping it.
	 */
	private static ListPlaceFragment results(Activity home) {
		return (ListPlaceFragment) ((HomeActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment_list_place);
	}

	/** Whether the result list comes to show these places, in this order. */
	private static boolean shows(Activity home, String... places) throws Exception {
		// A null list of places counts as empty. The names must match exactly and in order. After
		// 20 s this returns false instead of failing, so callers assert on it.
		return AppHost.until(() -> {
			List<String> names = new ArrayList<String>();
			for (PlaceBasicDTO p : results(home).getPlaces() == null ? new ArrayList<PlaceBasicDTO>() : results(home).getPlaces())
				names.add(p.getName());
			return names.equals(Arrays.asList(places));
		}, 20000);
	}

	/** Opens a filter screen from its row of the filter. */
	private static Activity open(Activity filter, int row) throws Exception {
		filter.findViewById(row).performClick();
		return AppHost.follow(10000);
	}

	/** Ticks rows of a filter screen's list once it is there, then done hands the choice back to the filter. */
	private static void pick(Activity filter, Activity screen, int... rows) throws Exception {
		// The screen's list comes in asynchronously, so rows are clicked only once its adapter is
		// set.
		ListView list = (ListView) screen.findViewById(R.id.lv_list_item);
		assertTrue(AppHost.until(() -> list.getAdapter() != null, 20000));
		for (int row : rows)
			click(list, row);
		done(filter, screen);
	}

	private static void done(Activity filter, Activity screen) {
		screen.findViewById(R.id.v_button_done).performClick();
		// Passes the screen's result code and intent to the filter's onActivityResult.
		AppHost.result(screen, filter);
	}

	private static void click(ListView list, int position) {
		// Passes a freshly built row view, with the position used as both the position and the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void keywordSearchShowsQuickAndFullResultsAndOpensThePlace() throws Exception {
		// The keyword has no accent, yet it is expected to find "Phở Gà Hàng Điếu".
		HomeActivity home = searchInput("pho");
		ListView quick = (ListView) home.findViewById(R.id.lv_auto_complete);
		assertTrue(AppHost.until(() -> AppHost.screen(home).contains("Phở Gà Hàng Điếu"), 20000));
		assertEquals(1, quick.getAdapter().getCount());

		home.findViewById(R.id.tv_button_search).performClick();
		assertTrue(shows(home, "Phở Gà Hàng Điếu"));
		// The results header shows the keyword and the province, for example "pho, Hà Nội".
		assertTrue(AppHost.screen(home).contains("pho, Hà Nội"));

		ListView list = ((PullToRefreshListView) results(home).getView().findViewById(R.id.lv_list_place)).getRefreshableView();
		// The first place comes after the list's header views, so its position equals their count.
		click(list, list.getHeaderViewsCount());
		Activity place = AppHost.follow(10000);
		assertTrue(place instanceof PlaceDetailActivity);
		assertEquals(1, place.getIntent().getIntExtra("EXTRA_PLACE_ID", 0));
	}

	@Test
	public void voiceSearchAsksTheRecognizerAndSearchesWhatWasSaid() throws Exception {
		// Registers an activity for the speech intent, so the package manager resolves it and the
		// app finds a recognizer.
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "speech.example";
		recognizer.activityInfo.name = "speech.example.Recognizer";
		Intent speech = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(speech, recognizer);
		HomeActivity home = searchInput("");
		View voice = home.findViewById(R.id.bt_voice_search);
		assertEquals(View.VISIBLE, voice.getVisibility());

		voice.performClick();
		// The intent the app started for a result when the voice button was clicked.
		Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
		// Two candidates are returned. The header check below shows that the search used the
		// first, "dinh".
		Intent said = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("dinh", "din")));
		shadowOf(home).receiveResult(ask, Activity.RESULT_OK, said);
		assertTrue(shows(home, "Cà Phê Ba Đình"));
		assertTrue(AppHost.screen(home).contains("dinh, Hà Nội"));
	}

	@Test
	public void theFilterNarrowsTheSearchResults() throws Exception {
		// An empty keyword lists both seeded places, in this order.
		HomeActivity home = searchInput("");
		home.findViewById(R.id.tv_button_search).performClick();
		assertTrue(shows(home, "Cà Phê Ba Đình", "Phở Gà Hàng Điếu"));

		home.findViewById(R.id.tv_button_filter).performClick();
		Activity filter = AppHost.follow(10000);
		assertTrue(filter instanceof FilterActivity);
		// Ticks row 1 of the purpose screen, which leaves only "Cà Phê Ba Đình" in the results.
		pick(filter, open(filter, R.id.tv_purpose), 1);
		filter.findViewById(R.id.tv_button_search_filter).performClick();
		AppHost.result(filter, home);
		assertTrue(shows(home, "Cà Phê Ba Đình"));
	}

	@Test
	public void eachFilterScreenSetsItsPartAndTheSearchHonoursThemAll() throws Exception {
		HomeActivity home = searchInput("");
		home.findViewById(R.id.tv_button_search).performClick();
		home.findViewById(R.id.tv_button_filter).performClick();
		Activity filter = AppHost.follow(10000);
		// With the device's lists empty, the screens list what the service sends.
		FacilityDao.replaceAll(new ArrayList<>());
		PurposeDao.replaceAll(new ArrayList<>());
		ProductKindDao.replaceAll(new ArrayList<>());
		SubCategoryCache.replaceAll(new ArrayList<>());

		// Row 1 of the province screen is "Hồ Chí Minh", whose ID is "2" in the filter below.
		pick(filter, open(filter, R.id.tv_province), 1);
		assertEquals("Hồ Chí Minh", ((TextView) filter.findViewById(R.id.tv_province)).getText().toString());
		// Row 1 of the district screen is "Quận 1", whose ID is "3".
		pick(filter, open(filter, R.id.tv_distric), 1);
		assertEquals("Chọn quận: Quận 1", ((TextView) filter.findViewById(R.id.tv_distric)).getText().toString());
		// Shows the category list. Clicking a category opens its sub-category screen, and follow
		// picks that screen up.
		filter.findViewById(R.id.bt_filter_full).performClick();
		ListView categories = (ListView) filter.findViewById(R.id.lv_category);
		assertTrue(AppHost.until(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2, 20000));
		click(categories, 0);
		pick(filter, AppHost.follow(10000), 2);
		// Facility row 2, product kind row 3 and purpose row 3 give the IDs "2", "3" and "3"
		// checked below.
		pick(filter, open(filter, R.id.tv_facility), 2);
		pick(filter, open(filter, R.id.tv_product_kind), 3);
		pick(filter, open(filter, R.id.tv_purpose), 3);
		// Maximum progress 12 and minimum progress 6 come out as 60000.0 and 30000.0, which is
		// 5000 per step.
		Activity price = open(filter, R.id.tv_range_price);
		((SeekBar) price.findViewById(R.id.sb_max_price)).setProgress(12);
		((SeekBar) price.findViewById(R.id.sb_min_price)).setProgress(6);
		done(filter, price);
		Activity time = open(filter, R.id.tv_time_open);
		// Evening becomes an opening hour of 18 and a closing hour of 23 in the filter.
		time.findViewById(R.id.tv_filter_time_evening).performClick();
		done(filter, time);
		Activity order = open(filter, R.id.tv_filter_orderby);
		order.findViewById(R.id.tv_filter_name_asc).performClick();
		done(filter, order);
		assertEquals(((TextView) order.findViewById(R.id.tv_filter_name_asc)).getText(), ((TextView) filter.findViewById(R.id.tv_filter_orderby)).getText());

		filter.findViewById(R.id.tv_button_search_filter).performClick();
		// Reads the filter the search button put in the result. The sort order is URL-encoded, as
		// "Name%20asc".
		FilterDTO f = (FilterDTO) shadowOf(filter).getResultIntent().getSerializableExtra("EXTRA_FILTER_TO_SEARCH");
		assertEquals(Arrays.asList("2", "3", "2", "2", "3", "3", "Name%20asc"), Arrays.asList(f.getProvinceID(), f.getDistricID(),
				f.getSubCategoryIDs(), f.getFacilityIDs(), f.getProductkindIDs(), f.getPurposeIDs(), f.getSortOrder()));
		assertEquals(Arrays.asList(30000.0, 60000.0, 18.0, 23.0), Arrays.asList(f.getMinPrice(), f.getMaxPrice(), (double) f.getTimeOpen(), (double) f.getTimeClose()));
		AppHost.result(filter, home);
		// Every part of the filter together leaves a single place.
		assertTrue(shows(home, "Bún Chả Quận 1"));
	}

	@Test
	public void doneOnAFilterScreenWhoseListHasNotComeClosesItWithoutCrashing() throws Exception {
		HomeActivity home = searchInput("");
		// Opens the filter without a search first.
		home.findViewById(R.id.tv_button_filter).performClick();
		Activity filter = AppHost.follow(10000);
		FacilityDao.replaceAll(new ArrayList<>());
		PurposeDao.replaceAll(new ArrayList<>());
		ProductKindDao.replaceAll(new ArrayList<>());
		// Offline, so the lists the screens ask the service for never come.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Done on each screen before its list arrives must finish that screen with RESULT_CANCELED
		// and must not crash.
		for (int row : new int[] {R.id.tv_facility, R.id.tv_product_kind, R.id.tv_purpose}) {
			Activity screen = open(filter, row);
			done(filter, screen);
			assertTrue(screen.isFinishing());
			assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		}
	}

	@Test
	public void aKeywordWithCapitalsAndAccentsIsHighlightedInTheSuggestion() throws Exception {
		// Uses a capital letter and an accent. The single suggestion must still carry exactly one
		// highlight span over its first three characters.
		HomeActivity home = searchInput("Phở");
		ListView quick = (ListView) home.findViewById(R.id.lv_auto_complete);
		assertTrue(AppHost.until(() -> quick.getAdapter().getCount() == 1, 20000));
		TextView name = (TextView) quick.getAdapter().getView(0, null, quick).findViewById(R.id.tv_place_name);
		assertTrue(name.getText() instanceof Spanned && ((Spanned) name.getText()).getSpans(0, 3, ForegroundColorSpan.class).length == 1);
	}

	@Test
	public void aKeywordThatMatchesNothingShowsTheEmptyList() throws Exception {
		// Nothing matches "xyz". The empty view with the add-place row must appear, and the list
		// of places must be empty.
		HomeActivity home = searchInput("xyz");
		home.findViewById(R.id.tv_button_search).performClick();
		View empty = results(home).getView().findViewById(R.id.ll_nodata_addplace);
		assertTrue(AppHost.until(() -> empty.getVisibility() == View.VISIBLE, 20000));
		assertTrue(results(home).getPlaces().isEmpty());
	}
}
