/*
 * Robolectric tests of the detail screen of place 1 and the screens it opens: info, menu, wifi
 * passwords, call, follow, check-in, bookmark, share, reviews, tips, comments and likes. Each test
 * opens the place through placeOne, signed in or not, drives its views by id, and checks both what
 * the screens show and what WebService.db() holds afterwards. The helpers count matching records,
 * press the latest dialog's buttons, and walk the review form's two pages. The service is stopped
 * after every test.
 */
package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import standin.WebService;

/** Jobs 8, 9 and 10: the place detail and its actions, reviews, tips. */
@RunWith(RobolectricTestRunner.class)
public class PlaceReviewTipTest {

	@After
	public void stopService() {
		// Runs after each test, failed or not, so the next test does not find the previous test's
		// records in the service.
		WebService.stop();
	}

	/** Opens place 1 as the app does (signed in as user 1 or not), once its sections are filled. */
	private static Activity placeOne(boolean signIn) throws Exception {
		Activity home = signIn ? AppHost.signIn("lan@example.com", "secret1") : AppHost.home();
		Activity detail = AppHost.open(new Intent(home, PlaceDetailActivity.class).putExtra("EXTRA_PLACE_ID", 1));
		// The result of until is asserted, so a detail screen that never finishes loading fails
		// here rather than somewhere later in the test body.
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Đến trước 7 giờ"), 20000));
		return detail;
	}

	/** How many records of the stand-in's collection have that value in that field. */
	private static int count(String coll, String field, int value) {
		int n = 0;
		// A collection that does not exist yet counts as 0 instead of throwing. For example,
		// count("Follows", "ObjectID", 1) gives 0 before anything has been followed.
		if (WebService.db().has(coll))
			for (JsonElement x : WebService.db().getAsJsonArray(coll))
				if (((JsonObject) x).get(field).getAsInt() == value)
					n++;
		return n;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Whether the view or one inside it shows the text. */
	private static boolean shows(View view, String text) {
		// Substring match, searched depth-first, and it stops at the first view that matches.
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
			return true;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (shows(((ViewGroup) view).getChildAt(i), text))
				return true;
		return false;
	}

	private static Activity open(Activity from, int id, String shows) throws Exception {
		// Taps the view, takes the screen it started, and waits until that screen shows the given
		// text, so callers get a screen that has already loaded.
		from.findViewById(id).performClick();
		Activity next = AppHost.follow(20000);
		assertTrue(AppHost.until(() -> AppHost.screen(next).contains(shows), 20000));
		return next;
	}

	/** Clicks the first row of a list the way a finger does. */
	private static Activity openFirst(Activity from, int list, String shows) throws Exception {
		ListView rows = (ListView) from.findViewById(list);
		// Uses the laid-out first child at position 0 with id 0, so the list must already have
		// drawn its first row, and any header row would be the one clicked.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Activity next = AppHost.follow(20000);
		assertTrue(AppHost.until(() -> AppHost.screen(next).contains(shows), 20000));
		return next;
	}

	private static void agree() {
		// Presses the dialog's negative button, which these tests use to confirm. The main looper
		// is then idled so the work the click posts runs before the caller checks anything.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the latest dialog. */
	private static String dialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void placeDetailShowsInfoPhotosRelatedMenuAndWifi() throws Exception {
		// One screen text must hold the name, address, the "1/2" text, a related place and a
		// review at once. The message argument prints the whole screen text when the check fails.
		Activity detail = placeOne(true);
		String screen = AppHost.screen(detail);
		assertTrue(screen, screen.contains("Phở Gà Hàng Điếu") && screen.contains("12 Hàng Điếu, Hoàn Kiếm, Hà Nội")
				&& screen.contains("1/2") && screen.contains("Cà Phê Ba Đình") && screen.contains("Nước dùng rất ngon"));
		assertEquals("6:00 - 22:00", text(detail, R.id.tv_time));
		View menu = detail.findViewById(R.id.tv_menu);
		// The menu row is scrolled into view and must then count as on screen.
		AppHost.scrollTo(menu);
		assertTrue(AppHost.onScreen(menu));

		// Each open starts from the detail screen and waits for a phrase of the next screen. The
		// three screens stack on top of one another, and the wifi screen is kept for the steps
		// that follow.
		open(detail, R.id.tv_menu, "Đồ uống");
		open(detail, R.id.tv_more_info, "Máy lạnh");
		Activity wifi = open(detail, R.id.tv_wifi, "PhoGa");
		wifi.findViewById(R.id.tv_add_wifi).performClick();
		Activity add = AppHost.follow(20000);
		((EditText) add.findViewById(R.id.et_wifi_name)).setText("PhoGa-2");
		add.findViewById(R.id.tv_post_wifi).performClick();
		// A name without a password is refused with a toast, and nothing is posted.
		assertEquals(add.getString(R.string.str_you_can_not_leave_the_wifi_pass_empty), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.et_wifi_pass)).setText("secret");
		add.findViewById(R.id.tv_post_wifi).performClick();
		// The add screen finishing is the sign that the post went through. The count of 2 means
		// the new password joined one that was already stored.
		assertTrue(AppHost.until(() -> add.isFinishing(), 20000));
		assertEquals(2, count("ShareInfos", "ObjectID", 1));
	}

	@Test
	public void callAsksFirstThenFollowAndCheckInChangeTheService() throws Exception {
		Activity detail = placeOne(true);
		detail.findViewById(R.id.tv_callphone).performClick();
		// The call button only asks first. peekNextStartedActivity returning null shows that no
		// call intent has gone out before the answer.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		agree();
		// After agreeing, an ACTION_CALL intent carries the place's number as a tel: URI.
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0241234567", call.getDataString());

		detail.findViewById(R.id.tv_follow).performClick();
		// The follow count label reads "1 people" once the follow is stored. A second press
		// removes the record again.
		assertTrue(AppHost.until(() -> text(detail, R.id.tv_follow).equals("Liked"), 20000));
		assertEquals(1, count("Follows", "ObjectID", 1));
		assertEquals("1 people", text(detail, R.id.tv_count_user_follow));
		detail.findViewById(R.id.tv_follow).performClick();
		assertTrue(AppHost.until(() -> text(detail, R.id.tv_follow).equals("Like"), 20000));
		assertEquals(0, count("Follows", "ObjectID", 1));

		// The check-in counter starts at 0 and rises to 1 together with one Checkins record for
		// the place.
		assertEquals("0", text(detail, R.id.tv_view_checkin));
		detail.findViewById(R.id.bt_checkin).performClick();
		assertTrue(AppHost.until(() -> text(detail, R.id.tv_view_checkin).equals("1"), 20000));
		assertEquals(1, count("Checkins", "PlaceID", 1));
	}

	@Test
	public void bookmarkAndShareOfAPlaceChangeTheService() throws Exception {
		Activity detail = placeOne(true);
		detail.findViewById(R.id.bt_bookmark).performClick();
		ListView groups = (ListView) detail.findViewById(R.id.lv_list_bookmark_group);
		// The popup fills its group list asynchronously, so the test waits for both groups before
		// it selects one.
		assertTrue(AppHost.until(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2, 20000));
		// Selecting the row at index 1 stores BookMarkGroupID 2. Once the popup is GONE, the add
		// request has completed.
		groups.getAdapter().getView(1, null, groups).findViewById(R.id.iv_selected).performClick();
		detail.findViewById(R.id.tv_add_bookmark).performClick();
		View popup = detail.findViewById(R.id.ll_popup_select_group_bookmark);
		assertTrue(AppHost.until(() -> popup.getVisibility() == View.GONE, 20000));
		assertEquals(2, bookmarkGroupOfPlaceOne());
		// Pressing the button again on a bookmarked place removes the record, so the helper falls
		// back to 0.
		detail.findViewById(R.id.bt_bookmark).performClick();
		assertTrue(AppHost.until(() -> bookmarkGroupOfPlaceOne() == 0, 20000));

		detail.findViewById(R.id.bt_share).performClick();
		// The second share option opens a screen for writing the share text, and agreeing posts
		// it.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Activity share = AppHost.follow(20000);
		((EditText) share.findViewById(R.id.et_share_content)).setText("Quán phở gà ngon");
		share.findViewById(R.id.tv_share).performClick();
		agree();
		assertTrue(AppHost.until(() -> count("Shares", "ObjectTypeID", 1) == 1, 20000));
	}

	/** The group user 1 keeps place 1 in; 0 when it is not bookmarked. */
	private static int bookmarkGroupOfPlaceOne() {
		for (JsonElement x : WebService.db().getAsJsonArray("Bookmarks")) {
			JsonObject b = (JsonObject) x;
			// Returns the group of the first record that matches user 1, object type 1 and object
			// 1; any later matches are ignored.
			if (b.get("UserID").getAsInt() == 1 && b.get("ObjectTypeID").getAsInt() == 1 && b.get("ObjectID").getAsInt() == 1)
				return b.get("BookMarkGroupID").getAsInt();
		}
		return 0;
	}

	@Test
	public void withoutSigningInThePlaceActionsAskToSignIn() throws Exception {
		Activity detail = placeOne(false);
		// Each of the three actions must raise the same sign-in message. The dialog is dismissed
		// each time so the next action's dialog becomes the latest one.
		for (int action : new int[] {R.id.tv_follow, R.id.bt_checkin, R.id.bt_bookmark}) {
			detail.findViewById(action).performClick();
			assertEquals("You need to log in to use this function.",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
		}
		// A condition that never holds makes until wait its full limit. This gives any request
		// that went out anyway time to reach the service before the records are counted.
		AppHost.until(() -> false, 1000);
		// Each term is 0 or more, so a sum of 0 means no follow, no check-in and no bookmark was
		// stored.
		assertEquals(0, count("Follows", "ObjectID", 1) + count("Checkins", "PlaceID", 1) + bookmarkGroupOfPlaceOne());
	}

	@Test
	public void reviewsOfAPlaceByRatingWithDetailCommentsAndLikes() throws Exception {
		Activity detail = placeOne(true);
		detail.findViewById(R.id.ll_review_worst).performClick();
		Activity worst = AppHost.follow(20000);
		// The worst-rated list is empty, so there is no text to wait for. The loading view going
		// GONE marks the end of loading instead.
		assertTrue(AppHost.until(() -> worst.findViewById(R.id.v_loading).getVisibility() == View.GONE, 20000));
		assertTrue(AppHost.screen(worst).contains("Result: 0/0"));
		open(detail, R.id.ll_review_good, "Nước dùng rất ngon");

		Activity list = open(detail, R.id.ll_view_review, "Nước dùng rất ngon");
		Activity review = openFirst(list, R.id.lv_list_review, "Phở gà thơm, nước trong, phục vụ nhanh.");
		assertTrue(AppHost.until(() -> AppHost.screen(review).contains("Mình cũng thích quán này!"), 20000));
		assertEquals("1 people like this", text(review, R.id.tv_count_user_like));
		review.findViewById(R.id.tv_count_user_like).performClick();
		ListView likers = (ListView) review.findViewById(R.id.lv_list_user);
		assertTrue(AppHost.until(() -> shows(likers.getAdapter().getView(0, null, likers), "Minh Tran"), 20000));
		review.findViewById(R.id.tv_like).performClick();
		// The label updates as soon as the button is pressed, before the like reaches the service.
		// That is why only the record count is waited for.
		assertEquals("2 people like this", text(review, R.id.tv_count_user_like));
		assertTrue(AppHost.until(() -> count("Likes", "UserID", 1) == 1, 20000));

		AppHost.scrollTo(review.findViewById(R.id.et_input_review));
		assertTrue(AppHost.onScreen(review.findViewById(R.id.et_input_review)));
		((EditText) review.findViewById(R.id.et_input_review)).setText("Ngon thật");
		review.findViewById(R.id.tv_button_post).performClick();
		assertTrue(AppHost.until(() -> shows(review.findViewById(R.id.lv_list_comment_review), "Ngon thật"), 20000));
		// Two comments with ObjectTypeID 3 means the new one joined one comment that was already
		// stored.
		assertEquals(2, count("Comments", "ObjectTypeID", 3));
	}

	/** Picks the device's picture in the gallery the review screen opens. */
	private static void pickPicture(Activity activity) throws Exception {
		AppHost.gallery(1);
		activity.findViewById(R.id.bt_add_image).performClick();
		// The gallery grid may not exist right after the press, hence the null check inside the
		// poll. The grid must hold exactly the one picture set up by AppHost.gallery(1).
		assertTrue(AppHost.until(() -> {
			GridView grid = (GridView) activity.findViewById(R.id.gridGallery);
			return grid != null && grid.getAdapter().getCount() == 1;
		}, 20000));
		GridView grid = (GridView) activity.findViewById(R.id.gridGallery);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		activity.findViewById(R.id.btnGalleryOk).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Posts the review form: its first page, then the page of other marks; agrees to share when asked. */
	private static Activity post(Activity write) throws Exception {
		write.findViewById(R.id.tv_post_review).performClick();
		// Idling runs the first press's queued work, so the second press acts on the page that the
		// first press brought up.
		shadowOf(Looper.getMainLooper()).idle();
		write.findViewById(R.id.tv_post_review).performClick();
		// A share question is raised only when the share box is ticked. The post waits up to 30000
		// for that dialog's message before agreeing to it.
		if (((CheckBox) write.findViewById(R.id.cb_facebook)).isChecked()) {
			assertTrue(AppHost.until(() -> dialog().equals(write.getString(R.string.str_do_you_want_to_share_this_review_via_facebook)), 30000));
			agree();
		}
		return AppHost.follow(30000);
	}

	@Test
	public void writingEditingAndDeletingAReviewWithRatingAndPhoto() throws Exception {
		Activity detail = placeOne(true);
		detail.findViewById(R.id.ll_write_review).performClick();
		Activity write = AppHost.follow(20000);
		((RatingBar) write.findViewById(R.id.rb_review_rating)).setRating(4);
		((EditText) write.findViewById(R.id.et_content_review)).setText("Nước dùng ngọt thanh, thịt gà dai, rau thơm tươi.");
		write.findViewById(R.id.tv_post_review).performClick();
		// Rating and text without a title are refused with a dialog before anything is posted.
		assertEquals("You cannot leave the title empty.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		((EditText) write.findViewById(R.id.et_content_title)).setText("Phở gà ngon nhất phố cổ");
		((CheckBox) write.findViewById(R.id.cb_facebook)).setChecked(true);
		pickPicture(write);
		Activity review = post(write);
		assertTrue(AppHost.until(() -> AppHost.screen(review).contains("Phở gà ngon nhất phố cổ"), 20000));
		// A count of 4 means the review joined three that were already stored. One photo with
		// ObjectTypeID 3 is the picked picture.
		assertEquals(4, count("Reviews", "ObjectTypeID", 1));
		assertEquals(1, count("Photos", "ObjectTypeID", 3));

		review.findViewById(R.id.iv_button_option).performClick();
		review.findViewById(R.id.tv_edit).performClick();
		Activity edit = AppHost.follow(20000);
		EditText title = (EditText) edit.findViewById(R.id.et_content_title);
		assertTrue(AppHost.until(() -> title.getText().toString().equals("Phở gà ngon nhất phố cổ"), 20000));
		title.setText("Phở gà ngon nhất Hà Nội");
		Activity edited = post(edit);
		assertTrue(AppHost.until(() -> AppHost.screen(edited).contains("Phở gà ngon nhất Hà Nội"), 20000));
		// Still one photo after the edit, so posting the edit did not store the picture a second
		// time.
		assertEquals(1, count("Photos", "ObjectTypeID", 3));

		edited.findViewById(R.id.iv_button_option).performClick();
		edited.findViewById(R.id.tv_delete).performClick();
		agree();
		// The count dropping back to 3 is the sign of the delete. Only after that does the success
		// dialog appear, and its positive button closes the screen.
		assertTrue(AppHost.until(() -> count("Reviews", "ObjectTypeID", 1) == 3, 20000));
		assertTrue(AppHost.until(() -> dialog().equals(edited.getString(R.string.str_deleted_successfully)), 20000));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.until(() -> edited.isFinishing(), 20000));

		// Ten seconds of idle let any delayed work finish. Opening the write screen again must not
		// raise a message that mentions an unfinished review.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		detail.findViewById(R.id.ll_write_review).performClick();
		AppHost.follow(20000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(dialog().contains("review chưa hoàn thành"));
	}

	@Test
	public void theUsersOwnReviewAndTipOpenFromTheirLists() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		home.findViewById(R.id.ll_menu_user_info).performClick();
		Activity me = AppHost.follow(20000);
		// The profile shows one review by this user, which the list and the delete below then act
		// on.
		assertTrue(AppHost.until(() -> text(me, R.id.tv_user_total_review).equals("1"), 20000));
		Activity list = open(me, R.id.ll_user_total_review, "Nước dùng rất ngon");
		Activity review = openFirst(list, R.id.lv_list_review, "Phở gà thơm, nước trong, phục vụ nhanh.");
		assertTrue(AppHost.until(() -> AppHost.screen(review).contains("Mình cũng thích quán này!"), 20000));

		review.findViewById(R.id.tv_button_post).performClick();
		// An empty comment is refused with a dialog before anything is posted.
		assertEquals("Please enter your comment.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		((EditText) review.findViewById(R.id.et_input_review)).setText("Cảm ơn mọi người");
		review.findViewById(R.id.tv_button_post).performClick();
		assertTrue(AppHost.until(() -> shows(review.findViewById(R.id.lv_list_comment_review), "Cảm ơn mọi người"), 20000));

		review.findViewById(R.id.iv_button_option).performClick();
		review.findViewById(R.id.tv_delete).performClick();
		agree();
		// Deleting the user's only review leaves no Reviews record for user 1.
		assertTrue(AppHost.until(() -> count("Reviews", "UserID", 1) == 0, 20000));

		Activity tips = open(me, R.id.ll_user_total_tip, "Tầng hai yên tĩnh hơn.");
		Activity tip = openFirst(tips, R.id.lv_list_tip, "Tầng hai yên tĩnh hơn.");
		assertTrue(AppHost.until(() -> text(tip, R.id.tv_count_user_like).equals("1 people like this"), 20000));
		tip.findViewById(R.id.tv_like).performClick();
		assertEquals("2 people like this", text(tip, R.id.tv_count_user_like));
		assertTrue(AppHost.until(() -> count("Likes", "UserID", 1) == 1, 20000));
	}

	@Test
	public void tipsOfAPlaceWithDetailCommentsAndLikes() throws Exception {
		Activity detail = placeOne(true);
		Activity list = open(detail, R.id.ll_view_tip, "Đến trước 7 giờ để khỏi chờ.");
		Activity tip = openFirst(list, R.id.lv_list_tip, "Đến trước 7 giờ để khỏi chờ.");
		assertTrue(AppHost.until(() -> AppHost.screen(tip).contains("Cảm ơn bạn."), 20000));
		assertEquals("1", text(tip, R.id.tv_total_tip)); // Minh's compliment from Hoa
		ListView comments = (ListView) tip.findViewById(R.id.lv_list_comment);
		// The long-click listener is called directly on the first comment. The second option in
		// the menu it raises, once agreed to, removes the tip's only comment (ObjectTypeID 6).
		comments.getOnItemLongClickListener().onItemLongClick(comments, comments.getChildAt(0), 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		agree();
		assertTrue(AppHost.until(() -> count("Comments", "ObjectTypeID", 6) == 0, 20000));

		tip.findViewById(R.id.tv_like).performClick();
		// The like label starts from none here, so one press reads "1 people like this".
		assertEquals("1 people like this", text(tip, R.id.tv_count_user_like));
		assertTrue(AppHost.until(() -> count("Likes", "UserID", 1) == 1, 20000));
		tip.findViewById(R.id.tv_compliment).performClick();
		((TextView) tip.findViewById(R.id.tv_input_compliment)).setText("Đúng vậy");
		tip.findViewById(R.id.tv_button_post_comment).performClick();
		assertTrue(AppHost.until(() -> shows(tip.findViewById(R.id.lv_list_comment_tip), "Đúng vậy"), 20000));
		// After the earlier delete, exactly one comment with ObjectTypeID 6 remains, the
		// compliment just posted.
		assertEquals(1, count("Comments", "ObjectTypeID", 6));
	}

	@Test
	public void scrollingTheTipsOfAPlaceToTheirEndShowsEveryPage() throws Exception {
		// The service is started explicitly so that AppHost.oldTips can add tips before the place
		// screen reads them.
		WebService.start();
		AppHost.oldTips(10, 1, 3, 1);
		Activity list = open(placeOne(true), R.id.ll_view_tip, "Đến trước 7 giờ để khỏi chờ.");
		ListView tips = (ListView) list.findViewById(R.id.lv_list_tip);
		// The wrapped adapter counts only tip rows, without the header and footer views.
		Adapter rows = ((HeaderViewListAdapter) tips.getAdapter()).getWrappedAdapter();
		// Each scroll to the last row must load one more page: 10 rows after the first scroll,
		// then 11. The "11/11" text then shows the whole list.
		for (int shown : new int[] {10, 11}) {
			tips.setSelection(tips.getCount() - 1);
			assertTrue(AppHost.until(() -> rows.getCount() == shown, 20000));
		}
		assertTrue(AppHost.screen(list).contains("11/11"));
	}

	@Test
	public void writingEditingAndDeletingATip() throws Exception {
		Activity detail = placeOne(true);
		detail.findViewById(R.id.ll_post_tip).performClick();
		Activity write = AppHost.follow(20000);
		EditText text = (EditText) write.findViewById(R.id.et_content_tip);
		text.setText("Ngon");
		write.findViewById(R.id.tv_post_tip).performClick();
		// "Ngon" is shorter than the 16 characters the toast asks for, so nothing is posted.
		assertEquals("Nội dung tip từ 16 đến 1024 kí tự.", ShadowToast.getTextOfLatestToast());
		text.setText("Nên gọi thêm quẩy giòn ăn kèm.");
		write.findViewById(R.id.tv_post_tip).performClick();
		assertTrue(AppHost.until(() -> write.isFinishing(), 20000));
		// Two tips for place 1 after one was posted. Handing the result back makes the detail's
		// tip counter read "2".
		assertEquals(2, count("Tips", "ObjectID", 1));
		AppHost.result(write, detail);
		assertEquals("2", text(detail, R.id.tv_view_tip));

		Activity list = open(detail, R.id.ll_view_tip, "Nên gọi thêm quẩy giòn ăn kèm.");
		Activity tip = openFirst(list, R.id.lv_list_tip, "Nên gọi thêm quẩy giòn ăn kèm.");
		tip.findViewById(R.id.iv_button_option).performClick();
		tip.findViewById(R.id.tv_edit).performClick();
		Activity edit = AppHost.follow(20000);
		EditText again = (EditText) edit.findViewById(R.id.et_content_tip);
		assertTrue(AppHost.until(() -> again.getText().toString().equals("Nên gọi thêm quẩy giòn ăn kèm."), 20000));
		again.setText("Nên gọi thêm quẩy và trà đá.");
		edit.findViewById(R.id.tv_post_tip).performClick();
		assertTrue(AppHost.until(() -> edit.isFinishing(), 20000));
		// The edit screen's result goes back to the tip screen, which then shows the new text.
		AppHost.result(edit, tip);
		assertTrue(AppHost.until(() -> AppHost.screen(tip).contains("Nên gọi thêm quẩy và trà đá."), 20000));

		tip.findViewById(R.id.iv_button_option).performClick();
		tip.findViewById(R.id.tv_delete).performClick();
		agree();
		// Deleting closes the tip screen and leaves the one tip that was there before.
		assertTrue(AppHost.until(() -> tip.isFinishing(), 20000));
		assertEquals(1, count("Tips", "ObjectID", 1));
	}

	@Test
	public void backClosesAPopupOpenedAfterTheBookmarkGroupPopupWasClosed() throws Exception {
		Activity detail = placeOne(true);
		detail.findViewById(R.id.bt_bookmark).performClick();
		ListView groups = (ListView) detail.findViewById(R.id.lv_list_bookmark_group);
		assertTrue(AppHost.until(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2, 20000));
		// A tap on the layer beside the popup hides the bookmark popup, and the totals popup is
		// then opened.
		detail.findViewById(R.id.v_prevent_click_under_layer).performClick(); // a tap beside the popup closes it
		assertEquals(View.GONE, detail.findViewById(R.id.ll_popup_select_group_bookmark).getVisibility());
		detail.findViewById(R.id.bt_view_more).performClick();
		View totals = detail.findViewById(R.id.ll_popup_total_value);
		assertEquals(View.VISIBLE, totals.getVisibility());
		// Back must hide the totals popup that is open now, not act on the bookmark popup that was
		// closed earlier.
		detail.onBackPressed();
		assertEquals(View.GONE, totals.getVisibility());
	}

	@Test
	public void aReviewWrittenBeforeSigningInIsPostedOnlyOnceWhenTheScreenResumesAgain() throws Exception {
		Activity detail = placeOne(false);
		detail.findViewById(R.id.ll_write_review).performClick();
		Activity write = AppHost.follow(20000);
		((RatingBar) write.findViewById(R.id.rb_review_rating)).setRating(4);
		((EditText) write.findViewById(R.id.et_content_title)).setText("Phở gà ngon nhất phố cổ");
		((EditText) write.findViewById(R.id.et_content_review)).setText("Nước dùng ngọt thanh, thịt gà dai, rau thơm tươi.");
		// Two presses with an idle between reach the form's second page. The press that posts then
		// meets the sign-in dialog, whose positive button opens the login screen.
		write.findViewById(R.id.tv_post_review).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		write.findViewById(R.id.tv_post_review).performClick();
		assertEquals("You need to log in to use this function.", dialog());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Instrumentation device = InstrumentationRegistry.getInstrumentation();
		// The write screen is paused by hand while login runs and resumed once login finishes, as
		// the device would do when returning to it.
		device.callActivityOnPause(write);
		Activity login = AppHost.follow(20000);
		((TextView) login.findViewById(R.id.et_user_name)).setText("lan@example.com");
		((TextView) login.findViewById(R.id.et_pass)).setText("secret1");
		login.findViewById(R.id.bt_login).performClick();
		assertTrue(AppHost.until(() -> login.isFinishing(), 30000));
		device.callActivityOnResume(write);
		assertTrue(AppHost.until(() -> count("Reviews", "ObjectTypeID", 1) == 4, 20000));
		// A second pause and resume must not post the review again. The wait for more than 4
		// records is expected to run out, and the count stays at 4.
		device.callActivityOnPause(write);
		device.callActivityOnResume(write);
		AppHost.until(() -> count("Reviews", "ObjectTypeID", 1) > 4, 3000);
		assertEquals(4, count("Reviews", "ObjectTypeID", 1));
	}

	@Test
	public void wifiPasswordsKeepTheirOrderOnEveryOpeningAndShowOneAddedWhileOpen() throws Exception {
		Activity detail = placeOne(true);
		Activity wifi = open(detail, R.id.tv_wifi, "PhoGa");
		ListView networks = (ListView) wifi.findViewById(R.id.lv_wifi);
		networks.getChildAt(0).findViewById(R.id.bt_view_pass).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView passwords = (ListView) wifi.findViewById(R.id.lv_wifi_detail);
		// The first network starts with one password. Adding another under the same name shows 2
		// on the open list.
		assertEquals(1, passwords.getAdapter().getCount());
		wifi.findViewById(R.id.tv_add_wifi).performClick();
		Activity add = AppHost.follow(20000);
		((EditText) add.findViewById(R.id.et_wifi_name)).setText("PhoGa");
		((EditText) add.findViewById(R.id.et_wifi_pass)).setText("phoga456");
		add.findViewById(R.id.tv_post_wifi).performClick();
		assertTrue(AppHost.until(() -> add.isFinishing(), 20000));
		AppHost.result(add, wifi);
		assertTrue(AppHost.until(() -> passwords.getAdapter().getCount() == 2, 20000));
		// Every later opening must put the very same item first (assertSame), so reopening neither
		// reorders nor rebuilds the list.
		Object first = passwords.getAdapter().getItem(0);
		for (int opening = 2; opening <= 3; opening++) {
			wifi.onBackPressed();
			networks.getChildAt(0).findViewById(R.id.bt_view_pass).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			ListView again = (ListView) wifi.findViewById(R.id.lv_wifi_detail);
			assertSame("opening " + opening, first, again.getAdapter().getItem(0));
		}
	}
}
