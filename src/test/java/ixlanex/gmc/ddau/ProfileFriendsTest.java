/*
 * Robolectric tests that drive the friend list, friend requests, profile screens, compliments,
 * profile editing and avatar and cover uploads through real clicks on the app's screens. After
 * each action they check the on-screen text or the JSON tables that WebService.db() returns. Tests
 * move between users 1, 2 and 3 through as(), which keeps the latest home screen in the shared
 * field home. as() signs out from that home before each new sign-in. profile(home, ...) and the
 * drawer clicks on home therefore need an earlier call to as() in the same test.
 */
package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ixlanex.gmc.customview.stringpicker.WheelView;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailFelicitationActivity;
import ixlanex.gmc.ddau.user.UserListFriendActivity;
import ixlanex.gmc.ddau.user.UserListFriendFindFriendActivity;
import ixlanex.gmc.util.UserAccountHelper;
import standin.WebService;

/** Jobs 13 and 14: the user profile and its lists; friends and friend requests. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFriendsTest {

	/**
	 * Runs after every test so the service each test talks to is stopped before the next test
	 * begins.
	 */
	@After
	public void stopService() {
		WebService.stop();
	}

	/**
	 * Home screen of the most recent sign-in, written only by as(). Each JUnit test gets a new
	 * instance, so this is null until a test's first sign-in.
	 */
	private Activity home;

	/** Signs in (signing out from the drawer whoever was signed in) and waits for the profile. */
	private Activity as(String email, String password) throws Exception {
		// Null only for a test's first sign-in; every later sign-in first taps the logout row in
		// the previous account's drawer.
		if (home != null)
			home.findViewById(R.id.ll_menu_logout).performClick();
		// Sets the field and an effectively final local together; the lambda below reads the
		// local, which stays fixed to this sign-in's screen.
		Activity home = this.home = AppHost.signIn(email, password);
		// The email check keeps a profile still cached from the previous account from ending the
		// wait early.
		assertTrue(AppHost.until(() -> UserAccountHelper.getInstance(home).profile != null
				&& email.equals(UserAccountHelper.getInstance(home).profile.getEmail()), 30000));
		return home;
	}

	/** Signs in as user 1 and opens the own profile from the drawer row. */
	private Activity myProfile() throws Exception {
		// User 1's credentials; the drawer's user-info row opens that user's own profile, and
		// follow returns the screen it starts.
		as("lan@example.com", "secret1").findViewById(R.id.ll_menu_user_info).performClick();
		Activity me = AppHost.follow(20000);
		// The wait ends once loaded() sees the message button, the signal used throughout for a
		// finished profile load.
		assertTrue(AppHost.until(() -> loaded(me), 20000));
		return me;
	}

	/** Opens the signed-in user's friend screen from the drawer row. */
	private static Activity friendScreen(Activity home) throws Exception {
		// The drawer row must open UserListFriendActivity; the instanceof check fails the test on
		// any other screen.
		home.findViewById(R.id.ll_menu_friend).performClick();
		Activity friends = AppHost.follow(20000);
		assertTrue(friends instanceof UserListFriendActivity);
		return friends;
	}

	/**
	 * Finds the support fragment by id and returns its lv_list_user list. The cast fails for an
	 * activity that is not a FragmentActivity, and a missing fragment or view throws.
	 */
	private static ListView list(Activity activity, int fragment) {
		android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentActivity) activity)
				.getSupportFragmentManager().findFragmentById(fragment);
		return (ListView) f.getView().findViewById(R.id.lv_list_user);
	}

	/** The row of the list that shows the name, once loaded. */
	private static View row(ListView list, String name) throws Exception {
		// One-slot array because a lambda can only write through an effectively final reference;
		// it carries the match out of the wait.
		View[] found = new View[1];
		AppHost.until(() -> {
			// The adapter is checked on every pass because it may not exist yet. With zero rows
			// the loop does nothing and the wait continues. Each getView with a null convert view
			// builds a fresh row.
			for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getCount(); k++) {
				View v = list.getAdapter().getView(k, null, list);
				TextView t = (TextView) v.findViewById(R.id.tv_username);
				// contentEquals compares any CharSequence, so styled text in the name view still
				// matches the plain name.
				if (t != null && name.contentEquals(t.getText()))
					return (found[0] = v) != null;
			}
			return false;
		}, 20000);
		assertNotNull(name + " not listed", found[0]);
		return found[0];
	}

	/**
	 * Clicks entry item of the latest alert dialog's list through getChildAt, so item must be a
	 * row that has been laid out. The reset clears the record so a later lookup cannot return this
	 * dialog again.
	 */
	private static void choose(int item) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getListView().performItemClick(d.getListView().getChildAt(item), item, item);
		ShadowAlertDialog.reset();
	}

	/**
	 * Scans the Friends table for a row joining a and b in either direction and returns the first
	 * match, or null when none exists.
	 */
	private static JsonObject link(int a, int b) {
		for (JsonElement e : WebService.db().getAsJsonArray("Friends")) {
			JsonObject x = (JsonObject) e;
			int u = x.get("UserID").getAsInt(), f = x.get("FriendID").getAsInt();
			if (u == a && f == b || u == b && f == a)
				return x;
		}
		return null;
	}

	@Test
	public void friendListShowsFriendsAndARecommendedUserGetsARequestTheOtherAccepts() throws Exception {
		// User 2's friend list shows user 1. The recommended list stays hidden until the invite
		// button swaps it in for the friend list.
		Activity friends = friendScreen(as("minh@example.com", "secret2"));
		row(list(friends, R.id.fragment_list_users_friend), "Lan Nguyen");
		assertFalse(list(friends, R.id.fragment_user_list_friend_recommend).isShown());
		friends.findViewById(R.id.bt_user_list_friend_invite).performClick();
		assertFalse(list(friends, R.id.fragment_list_users_friend).isShown());
		// Tapping add-friend on user 3's recommended row must create a Friends row for the pair.
		// The UserID check shows that the requester, user 2, is stored as UserID.
		row(list(friends, R.id.fragment_user_list_friend_recommend), "Hoa Le").findViewById(R.id.tv_button_add_friend).performClick();
		assertTrue(AppHost.until(() -> link(2, 3) != null, 20000));
		assertEquals(2, link(2, 3).get("UserID").getAsInt());

		// as() signs user 2 out through the stored home before user 3 signs in.
		friends = friendScreen(as("hoa@example.com", "secret3"));
		friends.findViewById(R.id.bt_user_list_friend_invite).performClick();
		// User 3's invite list shows the request from user 2 with its answer button visible.
		View minh = row(list(friends, R.id.fragment_user_list_friend_invite), "Minh Tran");
		assertEquals(View.VISIBLE, minh.findViewById(R.id.tv_button_answer).getVisibility());
		// the request is also a notification whose row offers accept and decline
		home.findViewById(R.id.ll_menu_notification).performClick();
		Activity notes = AppHost.follow(20000);
		assertTrue(AppHost.until(() -> AppHost.screen(notes).contains("Minh Tran sent you a friend request"), 20000));
		// Takes the second child of the list inside the pull-to-refresh view; its ll_friend block
		// holds the accept and decline actions.
		View request = ((com.handmark.pulltorefresh.library.PullToRefreshListView) notes.findViewById(R.id.lv_list_notification)).getRefreshableView().getChildAt(1);
		assertEquals(View.VISIBLE, request.findViewById(R.id.ll_friend).getVisibility());
		// Answering with entry 0 must set IsAccept to true, after which the requester appears in
		// user 3's friend list.
		minh.findViewById(R.id.tv_button_answer).performClick();
		choose(0);
		assertTrue(AppHost.until(() -> link(2, 3).get("IsAccept").getAsBoolean(), 20000));
		// home now refers to user 3's home, set by the latest as().
		friends = friendScreen(home);
		row(list(friends, R.id.fragment_list_users_friend), "Minh Tran");
	}

	/**
	 * Opens UserDetailActivity for the given user id through its extra and waits until the profile
	 * reports loaded.
	 */
	private static Activity profile(Activity from, int id) throws Exception {
		Activity p = AppHost.open(new Intent(from, UserDetailActivity.class).putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, id));
		assertTrue(AppHost.until(() -> loaded(p), 20000));
		return p;
	}

	private static boolean loaded(Activity profile) {
		return profile.findViewById(R.id.tv_button_message).getVisibility() == View.VISIBLE;
	}

	/**
	 * Label of the add-friend button, which the tests use to read the relationship state: friends,
	 * add friend, request sent or respond.
	 */
	private static String button(Activity profile) {
		return ((TextView) profile.findViewById(R.id.tv_button_add_friend)).getText().toString();
	}

	@Test
	public void unfriendThenRequestAndCancelFromTheProfile() throws Exception {
		// Users 1 and 2 start as friends, so the button reads as friends.
		Activity minh = profile(as("lan@example.com", "secret1"), 2);
		assertEquals(minh.getString(R.string.str_friends), button(minh));
		// On a friend, the button opens a dialog whose entry 0 unfriends. The Friends row is then
		// deleted outright, not flagged, and the label goes back to add friend.
		minh.findViewById(R.id.tv_button_add_friend).performClick();
		choose(0);
		assertTrue(AppHost.until(() -> link(1, 2) == null, 20000));
		assertTrue(AppHost.until(() -> minh.getString(R.string.str_add_friend).equals(button(minh)), 20000));

		// With no link, a tap sends the request at once, with no dialog.
		minh.findViewById(R.id.tv_button_add_friend).performClick();
		assertTrue(AppHost.until(() -> link(1, 2) != null, 20000));
		assertTrue(AppHost.until(() -> minh.getString(R.string.str_request_sent).equals(button(minh)), 20000));
		// A newly opened profile of the same user also shows request sent, so the label comes from
		// stored data and not only from this screen.
		assertEquals(minh.getString(R.string.str_request_sent), button(profile(home, 2)));
		// On a pending request, dialog entry 0 cancels it; the row is deleted and a fresh profile
		// shows add friend again.
		minh.findViewById(R.id.tv_button_add_friend).performClick();
		choose(0);
		assertTrue(AppHost.until(() -> link(1, 2) == null, 20000));
		assertEquals(minh.getString(R.string.str_add_friend), button(profile(home, 2)));
	}

	@Test
	public void aRequestDeclinedFromTheOthersProfile() throws Exception {
		Activity hoa = profile(as("minh@example.com", "secret2"), 3);
		hoa.findViewById(R.id.tv_button_add_friend).performClick();
		assertTrue(AppHost.until(() -> link(2, 3) != null, 20000));

		Activity friends = friendScreen(as("hoa@example.com", "secret3"));
		friends.findViewById(R.id.bt_user_list_friend_invite).performClick();
		ListView invites = list(friends, R.id.fragment_user_list_friend_invite);
		View row = row(invites, "Minh Tran");
		// Clicking a row in the invite list opens the requester's profile, where the button offers
		// to respond.
		invites.performItemClick(row, 0, 0);
		Activity minh = AppHost.follow(20000);
		assertTrue(AppHost.until(() -> loaded(minh), 20000));
		assertEquals(minh.getString(R.string.str_respond_friend_request), button(minh));
		minh.findViewById(R.id.tv_button_add_friend).performClick();
		// Entry 1 declines. The row is kept with RelationshipTypeID 2 and IsAccept still false,
		// and the button falls back to add friend.
		choose(1);
		assertTrue(AppHost.until(() -> link(2, 3).get("RelationshipTypeID").getAsInt() == 2, 20000));
		assertEquals(false, link(2, 3).get("IsAccept").getAsBoolean());
		assertTrue(AppHost.until(() -> minh.getString(R.string.str_add_friend).equals(button(minh)), 20000));
	}

	@Test
	public void findFriendsSearchesByNameAndOpensTheProfile() throws Exception {
		Activity find = friendScreen(as("minh@example.com", "secret2"));
		// The hint row on the friend screen opens the find-friends screen.
		find.findViewById(R.id.tv_user_list_friend_hint).performClick();
		find = AppHost.follow(20000);
		assertTrue(find instanceof UserListFriendFindFriendActivity);
		row(list(find, R.id.fragment_user_list_friend_recommend), "Hoa Le");
		((TextView) find.findViewById(R.id.et_find_user)).setText("lan");
		ListView found = (ListView) find.findViewById(R.id.lv_user_listfriend_findfriend);
		View lan = row(found, "Lan Nguyen");
		// The query matches exactly one user.
		assertEquals(1, found.getAdapter().getCount());
		found.performItemClick(lan, 0, 0);
		Activity profile = AppHost.follow(20000);
		assertTrue(AppHost.until(() -> loaded(profile), 20000));
		assertEquals("Lan Nguyen", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
		assertEquals(profile.getString(R.string.str_friends), button(profile));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Like count shown on the first review row, read from a freshly built row view.
	 */
	private static String likes(ListView reviews) {
		return ((TextView) reviews.getAdapter().getView(0, null, reviews).findViewById(R.id.tv_count_like)).getText().toString();
	}

	/** Clicks a row of the profile and returns the screen it opens once it shows the text. */
	private static Activity openRow(Activity profile, int row, String shows) throws Exception {
		profile.findViewById(row).performClick();
		Activity next = AppHost.follow(20000);
		assertNotNull(next);
		assertTrue(AppHost.screen(next), AppHost.until(() -> AppHost.screen(next).contains(shows), 20000));
		return next;
	}

	@Test
	public void ownProfileShowsTheCountsAndOpensTheReviewTipAndCheckinLists() throws Exception {
		Activity me = myProfile();
		assertEquals("Lan Nguyen", text(me, R.id.tv_user_name));
		assertEquals("120", text(me, R.id.tv_user_mark));
		assertEquals("1", text(me, R.id.tv_user_total_review));
		assertEquals(" (1)", text(me, R.id.tv_user_total_friend));
		// On the own profile the edit menu is visible and add-friend is invisible, the reverse of
		// another user's profile.
		assertEquals(View.VISIBLE, me.findViewById(R.id.v_button_menu_user_detail).getVisibility());
		assertEquals(View.INVISIBLE, me.findViewById(R.id.tv_button_add_friend).getVisibility());
		Activity reviews = openRow(me, R.id.ll_user_total_review, "Nước dùng rất ngon");
		// a review opened from the list and liked there shows the like on the list
		ListView rows = (ListView) reviews.findViewById(R.id.lv_list_review);
		// The count is taken before the like so the later check can require exactly one more, for
		// example "3" becoming "4".
		String likes = likes(rows);
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		Activity review = AppHost.follow(20000);
		assertTrue(AppHost.until(() -> AppHost.screen(review).contains("Nước dùng rất ngon"), 20000));
		review.findViewById(R.id.tv_like).performClick();
		// The review screen is finished and its result handed back, after which the list row must
		// already show the raised count.
		review.finish();
		AppHost.result(review, reviews);
		assertEquals(String.valueOf(Integer.parseInt(likes) + 1), likes(rows));
		openRow(me, R.id.ll_user_total_tip, "Tầng hai yên tĩnh hơn.");
		openRow(me, R.id.ll_user_total_checkin, "Cà Phê Ba Đình");
	}

	/** Drags the wheel up by one row, as a finger would. */
	private static void dragUpOneRow(WheelView wheel) throws Exception {
		// One row is taken as a third of the wheel's height. Events at 0, 400, 800 and 1600 ms
		// after t move the touch up by half a row, then a full row, then release.
		long t = SystemClock.uptimeMillis();
		float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, row = wheel.getHeight() / 3f;
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y - row / 2, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, x, y - row, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, x, y - row, 0));
		// The condition is never true, so this just pauses for 500 while the wheel settles.
		AppHost.until(() -> false, 500);
	}

	@Test
	public void aComplimentPickedOnTheWheelIsPostedAndListedOnTheProfile() throws Exception {
		// User 2 opens user 1's profile from the friend list, then the compliment screen.
		Activity friends = friendScreen(as("minh@example.com", "secret2"));
		ListView list = list(friends, R.id.fragment_list_users_friend);
		list.performItemClick(row(list, "Lan Nguyen"), 0, 0);
		Activity lan = AppHost.follow(20000);
		assertTrue(AppHost.until(() -> loaded(lan), 20000));
		lan.findViewById(R.id.tv_button_felicitation).performClick();
		Activity compliment = AppHost.follow(20000);
		assertTrue(compliment instanceof UserDetailFelicitationActivity);
		WheelView wheel = (WheelView) compliment.findViewById(R.id.string_picker);
		assertTrue(AppHost.until(() -> AppHost.screen(compliment).contains("Sành ăn"), 20000));
		dragUpOneRow(wheel);
		// The drag moves the wheel from item 0 to item 1.
		assertEquals(1, wheel.getCurrentItem());
		int comments = WebService.db().getAsJsonArray("Comments").size();

		// With no text entered, agree shows a prompt for a comment. No progress dialog appears and
		// the Comments table keeps its earlier size.
		compliment.findViewById(R.id.tv_agree).performClick();
		assertTrue(AppHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
		assertEquals(compliment.getString(R.string.str_please_enter_your_comment),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
		assertEquals(comments, WebService.db().getAsJsonArray("Comments").size());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		((TextView) compliment.findViewById(R.id.et_expression)).setText("Nhận xét rất có tâm!");
		compliment.findViewById(R.id.tv_agree).performClick();
		assertTrue(AppHost.until(compliment::isFinishing, 20000));
		// Keeps the last comment with ObjectTypeID 2. That comment targets user 1, is written by
		// user 2 and stores wheel item 1 as StyleID 2.
		JsonObject c = null;
		for (JsonElement e : WebService.db().getAsJsonArray("Comments"))
			if (((JsonObject) e).get("ObjectTypeID").getAsInt() == 2)
				c = (JsonObject) e;
		assertEquals(1, c.get("ObjectID").getAsInt());
		assertEquals(2, c.get("UserID").getAsInt());
		assertEquals(2, c.get("StyleID").getAsInt());

		// Reopens user 1's profile, where the compliment count becomes one and its row lists the
		// new text.
		Activity again = profile(lan, 1);
		assertTrue(AppHost.until(() -> " (1)".equals(text(again, R.id.tv_user_total_compliment)), 20000));
		openRow(again, R.id.ll_user_total_compliment, "Nhận xét rất có tâm!");
		assertEquals("41", text(profile(lan, 2), R.id.tv_user_mark)); // Minh's 40 and 1 for the compliment
	}

	@Test
	public void anotherUsersProfileOpensTheirPhotosAndFollows() throws Exception {
		Activity friends = friendScreen(as("lan@example.com", "secret1"));
		ListView list = list(friends, R.id.fragment_list_users_friend);
		list.performItemClick(row(list, "Minh Tran"), 0, 0);
		Activity minh = AppHost.follow(20000);
		assertTrue(AppHost.until(() -> loaded(minh), 20000));
		assertEquals("Minh Tran", text(minh, R.id.tv_user_name));
		// On another user's profile the edit menu is invisible and the compliment button is
		// visible.
		assertEquals(View.INVISIBLE, minh.findViewById(R.id.v_button_menu_user_detail).getVisibility());
		assertEquals(View.VISIBLE, minh.findViewById(R.id.tv_button_felicitation).getVisibility());
		assertEquals(" (1)", text(minh, R.id.tv_user_total_photo));
		assertEquals(" (2)", text(minh, R.id.tv_user_total_like_object));

		Activity photos = openRow(minh, R.id.ll_user_total_photo, "");
		android.widget.GridView grid = (android.widget.GridView) photos.findViewById(R.id.gv_list_photo);
		// The photo grid must reach exactly one item, matching the count shown on the profile.
		assertTrue(AppHost.until(() -> grid.getAdapter().getCount() == 1, 20000));

		Activity follows = openRow(minh, R.id.ll_user_total_like_object, "Bún Chả Quận 1");
		// The follow button swaps the listed entries, so the first entry disappears and the other
		// one appears.
		follows.findViewById(R.id.bt_follow_theme).performClick();
		assertTrue(AppHost.until(() -> AppHost.screen(follows).contains("Bún chả Sài Gòn"), 20000));
		assertFalse(AppHost.screen(follows).contains("Bún Chả Quận 1"));

		Activity hisFriends = openRow(minh, R.id.ll_user_total_friend, "");
		row(list(hisFriends, R.id.fragment_list_users_friend), "Lan Nguyen");
		// Another user's friend screen hides the invite button and removes the find-friends hint
		// entirely.
		assertFalse(hisFriends.findViewById(R.id.bt_user_list_friend_invite).isShown());
		assertEquals(View.GONE, hisFriends.findViewById(R.id.tv_user_list_friend_hint).getVisibility());
	}

	@Test
	public void pointsLogTrophiesAndBadgesOfOwnProfile() throws Exception {
		Activity me = myProfile();

		Activity log = openRow(me, R.id.ll_user_mark, "24/04/2024");
		ListView days = ((com.handmark.pulltorefresh.library.PullToRefreshListView) log.findViewById(R.id.lv_user_mark)).getRefreshableView();
		assertTrue(AppHost.until(() -> days.getAdapter().getCount() >= 3, 20000));
		// Clicking the second day of the points log must show that day's check-in entry and its
		// points.
		days.performItemClick(days.getChildAt(1), 1, 0);
		assertTrue(AppHost.until(() -> AppHost.screen(log).contains("Checked in at Cà Phê Ba Đình"), 20000));
		assertTrue(AppHost.screen(log).contains("2 điểm"));

		Activity trophies = openRow(me, R.id.ll_user_trophy, "Foodie");
		((android.support.v4.view.ViewPager) trophies.findViewById(R.id.user_trophy_pager)).setCurrentItem(1);
		assertTrue(AppHost.until(() -> AppHost.screen(trophies).contains("Mỗi nhận xét"), 20000));

		Activity badges = openRow(me, R.id.ll_user_badge, "Người mách nước");
		assertTrue(AppHost.screen(badges).contains("Cây bút"));
		// The badge screen lists earned badges and leaves out the one not earned.
		assertFalse(AppHost.screen(badges).contains("Kẻ lang thang"));
	}

	/**
	 * Returns the Users row with the given ID, or null when none matches.
	 */
	private static JsonObject user(int id) {
		for (JsonElement e : WebService.db().getAsJsonArray("Users"))
			if (((JsonObject) e).get("ID").getAsInt() == id)
				return (JsonObject) e;
		return null;
	}

	/** Hands the result of a finished screen back to the one that started it, as the host does. */
	private static void result(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(),
				shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	@Test
	public void editingTheProfileSavesItAndTooLongASignatureIsRefused() throws Exception {
		Activity me = myProfile();
		me.findViewById(R.id.v_button_menu_user_detail).performClick();
		Activity edit = AppHost.follow(20000);
		assertEquals("Lan Nguyen", text(edit, R.id.et_username));

		((TextView) edit.findViewById(R.id.et_username)).setText("Lan Tran");
		// The nationality field opens a province dialog. Filtering by "da" and picking its first
		// row fills the field with that province.
		edit.findViewById(R.id.et_nationality).performClick();
		android.app.Dialog provinces = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((TextView) provinces.findViewById(R.id.et_find_province)).setText("da");
		ListView list = (ListView) provinces.findViewById(R.id.lv_list_province);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("Đà Nẵng", text(edit, R.id.et_nationality));

		// Appends nine-character chunks until the text exceeds 100: eleven give 99, so twelve are
		// needed, giving 108 characters.
		StringBuilder longText = new StringBuilder();
		while (longText.length() <= 100)
			longText.append("rất ngon ");
		((TextView) edit.findViewById(R.id.et_description)).setText(longText);
		edit.findViewById(R.id.tv_save_profile).performClick();
		// Saving is refused with a message naming the 100 limit. The stored name stays unchanged,
		// so the edited name was not saved either.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("100"));
		assertEquals("Lan Nguyen", user(1).get("Name").getAsString());

		((TextView) edit.findViewById(R.id.et_description)).setText("Thích phở");
		edit.findViewById(R.id.tv_save_profile).performClick();
		// A valid description lets the save finish, and name, city and description are stored
		// together.
		assertTrue(AppHost.until(edit::isFinishing, 20000));
		assertEquals("Lan Tran", user(1).get("Name").getAsString());
		assertEquals("Đà Nẵng", user(1).get("City").getAsString());
		assertEquals("Thích phở", user(1).get("Description").getAsString());
		// The returned result refreshes the open profile with the new name and city.
		result(edit, me);
		assertEquals("Lan Tran", text(me, R.id.tv_user_name));
		assertEquals("Đà Nẵng", text(me, R.id.tv_place_user_from));
	}

	@Test
	public void aSavedDescriptionShowsOnTheNextEditAndANameWithAnAmpersandIsFoundAlone() throws Exception {
		Activity me = myProfile();
		me.findViewById(R.id.v_button_menu_user_detail).performClick();
		Activity edit = AppHost.follow(20000);
		((TextView) edit.findViewById(R.id.et_username)).setText("Hoa & Lan");
		((TextView) edit.findViewById(R.id.et_description)).setText("Thích phở");
		edit.findViewById(R.id.tv_save_profile).performClick();
		assertTrue(AppHost.until(edit::isFinishing, 20000));
		result(edit, me);
		me.findViewById(R.id.v_button_menu_user_detail).performClick();
		// Reopening the edit screen shows the description saved before.
		assertEquals("Thích phở", text(AppHost.follow(20000), R.id.et_description));

		// Signing in as user 2 first signs user 1 out from the stored home.
		friendScreen(as("minh@example.com", "secret2")).findViewById(R.id.tv_user_list_friend_hint).performClick();
		Activity find = AppHost.follow(20000);
		((TextView) find.findViewById(R.id.et_find_user)).setText("Hoa & Lan");
		ListView found = (ListView) find.findViewById(R.id.lv_user_listfriend_findfriend);
		row(found, "Hoa & Lan");
		assertEquals(1, found.getAdapter().getCount());
	}

	/** Taps the avatar or cover of the own profile, picks the device's picture in the gallery and returns the gallery. */
	private static Activity pick(Activity me, int view) throws Exception {
		// Dialog entry 0 leads to ImageGalleryActivity. The grid is expected to hold exactly one
		// picture, the count the test passes to AppHost.gallery.
		me.findViewById(view).performClick();
		choose(0);
		Activity gallery = AppHost.follow(20000);
		assertTrue(gallery instanceof ImageGalleryActivity);
		android.widget.GridView grid = (android.widget.GridView) gallery.findViewById(R.id.gridGallery);
		assertTrue(AppHost.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 20000));
		// Selects the single picture and confirms; the gallery must finish, and its result is
		// handed back to the profile.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		gallery.findViewById(R.id.tv_agree).performClick();
		assertTrue(AppHost.until(gallery::isFinishing, 20000));
		result(gallery, me);
		return gallery;
	}

	@Test
	public void anAvatarAndACoverPickedFromTheGalleryAreUploadedAndSet() throws Exception {
		// Called before sign-in, so the gallery already has one picture when the profile opens it.
		AppHost.gallery(1);
		Activity me = myProfile();
		// New uploads are appended to Photos, so the avatar lands at this index and the cover at
		// the next.
		int photos = WebService.db().getAsJsonArray("Photos").size();

		pick(me, R.id.iv_user_avatar);
		JsonObject avatar = (JsonObject) WebService.db().getAsJsonArray("Photos").get(photos);
		assertTrue(avatar.get("Size").getAsInt() > 0);
		// The user's AvatarPhoto must equal the link of the newly uploaded photo, whose size is
		// above zero.
		assertEquals(avatar.get("ImageLink").getAsString(), user(1).get("AvatarPhoto").getAsString());

		pick(me, R.id.iv_cover_photo);
		JsonObject cover = (JsonObject) WebService.db().getAsJsonArray("Photos").get(photos + 1);
		assertEquals(cover.get("ImageLink").getAsString(), user(1).get("CoverPhoto").getAsString());
		// Uploading a cover changes CoverPhoto and leaves AvatarPhoto as it was.
		assertEquals(avatar.get("ImageLink").getAsString(), user(1).get("AvatarPhoto").getAsString());
	}
}
