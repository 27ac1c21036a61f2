/*
 * Robolectric tests that drive the talk and cooking-tutorial screens of the More menu through
 * their views, checking both what the screens show and what WebService.db() holds afterwards. The
 * talks and tutorials helpers reach a screen from home, signed in or not, and wait until its lists
 * are filled. open, detail and pick then act on rows, while row, cell and texts gather the text a
 * row shows for contains checks. Each screen that an action starts is taken with AppHost.follow,
 * each wait is an AppHost.until with a millisecond limit, and AppHost.result hands a finished
 * screen's result back to the screen that opened it.
 */
package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jess.ui.TwoWayGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ixlanex.gmc.ddau.talk.TalkActivity;
import ixlanex.gmc.ddau.talk.TalkDetailActivity;
import ixlanex.gmc.ddau.talk.Talk_Create_EditTalk;
import ixlanex.gmc.ddau.tutorial.TutorialActivity;
import ixlanex.gmc.ddau.tutorial.TutorialCookingDetailActivity;
import ixlanex.gmc.ddau.tutorial.TutorialFilterActivity;
import ixlanex.gmc.util.DialogHelper;
import standin.WebService;

/** Jobs 17 and 18: talks and cooking tutorials. */
@RunWith(RobolectricTestRunner.class)
public class TalkTutorialTest {

	@After
	public void stopService() {
		// Several tests edit the service data in place, so stopping it after each test keeps those
		// edits out of the next test.
		WebService.stop();
	}

	/** The talk list of the More menu, once its first page is shown. */
	private static TalkActivity talks(boolean signedIn) throws Exception {
		// Signs in with the account used throughout this file, or opens home signed out; ll_talk
		// is the More-menu entry for talks.
		Activity home = signedIn ? AppHost.signIn("lan@example.com", "secret1") : AppHost.home();
		home.findViewById(R.id.ll_talk).performClick();
		TalkActivity talks = (TalkActivity) AppHost.follow(20000);
		// Waits for more than one adapter row. The adapter holds one row besides the talks: with
		// one talk in the data the count is 2, and the talk is at position 1. So a count above 1
		// means at least one talk has arrived.
		assertTrue(AppHost.until(() -> list(talks).getAdapter() != null && list(talks).getAdapter().getCount() > 1, 20000));
		return talks;
	}

	private static ListView list(Activity talks) {
		// The talk list is wrapped in a PullToRefreshListView; getRefreshableView gives the inner
		// ListView that holds the adapter.
		return ((PullToRefreshListView) talks.findViewById(R.id.lv_list_talk)).getRefreshableView();
	}

	/** The texts a list row shows. */
	private static String row(ListView list, int position) {
		StringBuilder out = new StringBuilder();
		// The row is built fresh from the adapter with no recycled view, so its text comes from
		// the adapter's data and not from what is laid out on screen.
		texts(list.getAdapter().getView(position, null, list), out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		// The walk is depth-first. Each TextView, including subclasses such as EditText and
		// Button, adds its text followed by " | ", so a row showing a title and a name gives
		// "title | name | ".
		if (view instanceof TextView)
			out.append(((TextView) view).getText()).append(" | ");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	/** Opens the row's talk and waits for its detail. */
	private static TalkDetailActivity open(Activity talks, int position) throws Exception {
		ListView list = list(talks);
		// The click passes the adapter's view for that position and an id of 0; the test relies on
		// the position alone.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		TalkDetailActivity detail = (TalkDetailActivity) AppHost.follow(20000);
		// A non-empty topic is taken as the sign that the detail has loaded.
		assertTrue(AppHost.until(() -> ((TextView) detail.findViewById(R.id.tv_talk_topic)).getText().length() > 0, 20000));
		return detail;
	}

	/** Picks a category in the screen's category popup. */
	private static void pick(Activity screen, int position) {
		// The category popup's list is part of the screen's own layout, so it is found on the
		// activity and not in a dialog.
		ListView categories = (ListView) screen.findViewById(R.id.lv_category_talk);
		categories.performItemClick(categories.getAdapter().getView(position, null, categories), position, 0);
	}

	private static String message() {
		// String.valueOf turns a null dialog message into "null", so equals and contains checks
		// fail as mismatches instead of throwing.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void talksAreListedOpenedCommentedAndCreated() throws Exception {
		TalkActivity talks = talks(true);
		// Two rows: the extra row plus the single talk in the starting data.
		assertEquals(2, list(talks).getAdapter().getCount());
		talks.findViewById(R.id.tv_select_category).performClick();
		ListView topics = (ListView) talks.findViewById(R.id.lv_category_talk);
		// The wait covers both the popup's first row and the talk list being on screen; the
		// covering layer is then clicked before the rows are read.
		assertTrue(AppHost.until(() -> AppHost.onScreen(topics.getChildAt(0)) && AppHost.onScreen(list(talks)), 5000));
		talks.findViewById(R.id.v_prevent_click_under_layer).performClick();
		assertTrue(row(list(talks), 1).contains("Quán bún chả nào ngon ở Hà Nội?"));
		assertTrue(row(list(talks), 1).contains("Minh Tran"));

		TalkDetailActivity detail = open(talks, 1);
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Quán bún chả nào ngon ở Hà Nội?"), 20000));
		((EditText) detail.findViewById(R.id.et_input_review)).setText("Bún chả Hương Liên nhé");
		detail.findViewById(R.id.tv_button_post).performClick();
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Bún chả Hương Liên nhé"), 20000));
		// The counter shows "1". Exactly one stored comment has ObjectTypeID 13: the one just
		// posted on the talk.
		assertEquals("1", ((TextView) detail.findViewById(R.id.tv_count_comment)).getText().toString());
		assertEquals(1, WebService.db().getAsJsonArray("Comments").asList().stream()
				.filter(c -> ((JsonObject) c).get("ObjectTypeID").getAsInt() == 13).count());

		// The talks screen is still the object used here, so the add button opens the create
		// screen from the list.
		talks.findViewById(R.id.v_button_add).performClick();
		Talk_Create_EditTalk create = (Talk_Create_EditTalk) AppHost.follow(20000);
		create.findViewById(R.id.et_category).performClick();
		// Category position 2 is shown as "Chia sẻ công thức" in the create screen's field.
		pick(create, 2);
		assertEquals("Chia sẻ công thức", ((TextView) create.findViewById(R.id.et_category)).getText().toString());
		((EditText) create.findViewById(R.id.et_talk_content)).setText("Cách làm nem rán giòn lâu?");
		create.findViewById(R.id.v_button_add).performClick();
		// Waits for the confirmation dialog. The Talks array grows from 1 to 2 entries.
		assertTrue(AppHost.until(() -> message().equals("Talk posted"), 20000));
		assertEquals(2, WebService.db().getAsJsonArray("Talks").size());
		// The positive button is expected to finish the create screen; its result is then handed
		// back to the talk list, which reloads.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.until(() -> create.isFinishing(), 5000));
		AppHost.result(create, talks);
		// The list is now narrowed to the chosen category. Its 2 rows are the extra row plus the
		// new talk, because the starting talk is not in that category.
		assertTrue(AppHost.until(() -> list(talks).getAdapter().getCount() == 2
				&& row(list(talks), 1).contains("Cách làm nem rán giòn lâu?"), 20000));
		assertEquals("Chia sẻ công thức", ((TextView) talks.findViewById(R.id.tv_select_category)).getText().toString());
	}

	@Test
	public void theAuthorEditsAndDeletesATalkFromItsMenu() throws Exception {
		WebService.start();
		// own is the same JsonObject held in the Talks array. Setting UserID 1 makes it the
		// signed-in account's talk, which the test expects to reveal the option button. The later
		// content check on own holds only if the service updates this object in place.
		JsonObject own = WebService.db().getAsJsonArray("Talks").get(0).getAsJsonObject();
		own.addProperty("UserID", 1);
		TalkActivity talks = talks(true);
		TalkDetailActivity detail = open(talks, 1);
		assertTrue(AppHost.until(() -> detail.findViewById(R.id.iv_button_option).getVisibility() == View.VISIBLE, 20000));

		detail.findViewById(R.id.iv_button_option).performClick();
		detail.findViewById(R.id.tv_edit).performClick();
		Talk_Create_EditTalk edit = (Talk_Create_EditTalk) AppHost.follow(20000);
		EditText content = (EditText) edit.findViewById(R.id.et_talk_content);
		assertTrue(AppHost.until(() -> content.getText().toString().startsWith("Quán bún chả"), 20000));
		content.setText("Quán bún chả nào ngon ở Hoàn Kiếm?");
		edit.findViewById(R.id.v_button_add).performClick();
		// The edit screen is expected to set RESULT_OK once the save succeeds; only after that is
		// the stored content compared.
		assertTrue(AppHost.until(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK, 20000));
		assertEquals("Quán bún chả nào ngon ở Hoàn Kiếm?", own.get("Content").getAsString());
		AppHost.result(edit, detail);
		assertTrue(AppHost.screen(detail).contains("Quán bún chả nào ngon ở Hoàn Kiếm?"));

		detail.findViewById(R.id.iv_button_option).performClick();
		detail.findViewById(R.id.tv_delete).performClick();
		// In this confirmation dialog the negative button is the one that deletes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(AppHost.until(() -> detail.isFinishing(), 20000));
		// After the delete, the Talks array is empty and the list keeps only its extra row, giving
		// a count of 1.
		assertEquals(0, WebService.db().getAsJsonArray("Talks").size());
		AppHost.result(detail, talks);
		assertEquals(1, list(talks).getAdapter().getCount());
	}

	@Test
	public void tappingTheAvatarOrNameOfATalkWhoseAuthorIsGoneOpensNothing() throws Exception {
		WebService.start();
		// The first talk gets UserID 99, which the test expects to match no user, so tapping its
		// avatar or name must start no activity.
		WebService.db().getAsJsonArray("Talks").get(0).getAsJsonObject().addProperty("UserID", 99);
		TalkActivity talks = talks(false);
		// The row comes from the adapter, so the clicks reach the listeners that the adapter set
		// on the avatar and name views.
		View row = list(talks).getAdapter().getView(1, null, list(talks));
		row.findViewById(R.id.iv_avatar).performClick();
		row.findViewById(R.id.tv_username).performClick();
		assertNull(shadowOf(talks).getNextStartedActivity());
	}

	@Test
	public void aTalkNeedsTenCharactersAndATopic() throws Exception {
		TalkActivity talks = talks(true);
		talks.findViewById(R.id.v_button_add).performClick();
		Talk_Create_EditTalk create = (Talk_Create_EditTalk) AppHost.follow(20000);
		((EditText) create.findViewById(R.id.et_talk_content)).setText("Ngon?");
		create.findViewById(R.id.v_button_add).performClick();
		assertTrue(message().contains("longer than 9"));
		((EditText) create.findViewById(R.id.et_talk_content)).setText("Quán nào mở cửa khuya?");
		create.findViewById(R.id.v_button_add).performClick();
		assertEquals("Please select topic for the talk.", message());
		// Both attempts are refused, so the Talks array keeps its single starting talk.
		assertEquals(1, WebService.db().getAsJsonArray("Talks").size());
	}

	@Test
	public void aCategoryNarrowsTheListAndMyTalksNeedsSigningIn() throws Exception {
		TalkActivity talks = talks(false);
		talks.findViewById(R.id.tv_select_category).performClick();
		// Category position 2 has no talks in the starting data, so the no-data view shows and the
		// list keeps only its extra row.
		pick(talks, 2);
		assertTrue(AppHost.until(() -> talks.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE, 20000));
		assertEquals(1, list(talks).getAdapter().getCount());

		talks.findViewById(R.id.tv_my_talk).performClick();
		// Signed out, "my talks" shows the login-required message, and the add button is expected
		// to open no screen within 500 ms.
		assertEquals(DialogHelper.loginRequiredMessage, message());
		talks.findViewById(R.id.v_button_add).performClick();
		assertNull(AppHost.follow(500));
	}

	/** The tutorial screen of the More menu, once its rows are shown. */
	private static TutorialActivity tutorials(boolean signedIn) throws Exception {
		// ll_topic is the More-menu entry for tutorials.
		Activity home = signedIn ? AppHost.signIn("lan@example.com", "secret1") : AppHost.home();
		home.findViewById(R.id.ll_topic).performClick();
		TutorialActivity tutorials = (TutorialActivity) AppHost.follow(20000);
		// Each of the four grids must reach 2 cells before the screen is returned; the enhanced
		// for loop gives the lambda an effectively final id.
		for (int id : new int[] {R.id.gv_tutorial_hot, R.id.gv_tutorial_highlight, R.id.gv_tutorial_new, R.id.gv_tutorial_theme})
			assertTrue(AppHost.until(() -> ((TwoWayGridView) tutorials.findViewById(id)).getCount() == 2, 20000));
		return tutorials;
	}

	private static String cell(Activity screen, int grid, int position) {
		TwoWayGridView view = (TwoWayGridView) screen.findViewById(grid);
		StringBuilder out = new StringBuilder();
		// Like row, but the cell is built from the TwoWayGridView's adapter.
		texts(view.getAdapter().getView(position, null, view), out);
		return out.toString();
	}

	/** Opens a tutorial from a row and waits for its detail. */
	private static TutorialCookingDetailActivity detail(Activity screen, int grid, int position) throws Exception {
		((TwoWayGridView) screen.findViewById(grid)).clickItemAt(position);
		TutorialCookingDetailActivity detail = (TutorialCookingDetailActivity) AppHost.follow(20000);
		// A non-empty tutorial name is taken as the sign that the detail has loaded.
		assertTrue(AppHost.until(() -> ((TextView) detail.findViewById(R.id.tv_tutorial_detail_name)).getText().length() > 0, 20000));
		return detail;
	}

	@Test
	public void tutorialsAreBrowsedSearchedOpenedCommentedAndShared() throws Exception {
		TutorialActivity tutorials = tutorials(true);
		// Hot starts with Phở bò, new and highlight both start with Gỏi cuốn, and theme position 1
		// is Món tráng miệng.
		assertTrue(cell(tutorials, R.id.gv_tutorial_hot, 0).contains("Phở bò tại nhà"));
		assertTrue(cell(tutorials, R.id.gv_tutorial_new, 0).contains("Gỏi cuốn"));
		assertTrue(cell(tutorials, R.id.gv_tutorial_highlight, 0).contains("Gỏi cuốn"));
		assertTrue(cell(tutorials, R.id.gv_tutorial_theme, 1).contains("Món tráng miệng"));
		// getChildAt takes the laid-out cell and not an adapter copy, so scrolling and the
		// on-screen check act on the real view.
		View name = ((TwoWayGridView) tutorials.findViewById(R.id.gv_tutorial_hot)).getChildAt(0).findViewById(R.id.tv_tutorial_name);
		AppHost.scrollTo(name);
		assertTrue(AppHost.onScreen(name));

		((EditText) tutorials.findViewById(R.id.et_find)).setText("goi");
		// Typing "goi" is expected to give exactly one suggestion, Gỏi cuốn, so matching is
		// expected to ignore diacritics.
		ListView suggestions = (ListView) tutorials.findViewById(R.id.lv_tutorial_suggestion);
		assertTrue(AppHost.until(() -> suggestions.getAdapter().getCount() == 1, 20000));
		assertTrue(row(suggestions, 0).contains("Gỏi cuốn"));

		TutorialCookingDetailActivity detail = detail(tutorials, R.id.gv_tutorial_hot, 0);
		assertTrue(AppHost.screen(detail).contains("Phở bò tại nhà"));
		assertTrue(AppHost.screen(detail).contains("Cách nấu phở bò."));
		// "180 " with its trailing space has to appear on the detail screen; the check is on the
		// number followed by a space.
		assertTrue(AppHost.screen(detail).contains("180 "));
		((EditText) detail.findViewById(R.id.et_input_review)).setText("Nước dùng rất thơm");
		detail.findViewById(R.id.tv_button_post).performClick();
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Nước dùng rất thơm"), 20000));
		assertEquals("1", ((TextView) detail.findViewById(R.id.tv_total_comment)).getText().toString());

		detail.findViewById(R.id.iv_button_share_fb).performClick();
		// Sharing opens a choice dialog, and its first item is clicked.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		JsonObject phoBo = WebService.db().getAsJsonArray("Tutorials").get(0).getAsJsonObject();
		// phoBo is the stored tutorial object. The has check guards the wait while ShareTotal is
		// still absent; the field is expected to reach 1.
		assertTrue(AppHost.until(() -> phoBo.has("ShareTotal") && phoBo.get("ShareTotal").getAsInt() == 1, 20000));
		assertEquals("1", ((TextView) detail.findViewById(R.id.tv_total_share_tutorial)).getText().toString());
	}

	@Test
	public void theFilterListsTutorialsOfATypeLevelAndTimeAndSharingNeedsSigningIn() throws Exception {
		TutorialActivity tutorials = tutorials(false);
		tutorials.findViewById(R.id.tv_button_tutorial_filter).performClick();
		TutorialFilterActivity filter = (TutorialFilterActivity) AppHost.follow(20000);
		// The filter's private typeOptions field is read by reflection; the type dialog is opened
		// only after that field is set.
		assertTrue(AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(filter, "typeOptions") != null, 20000));
		filter.findViewById(R.id.tv_tutorial_type).performClick();
		// The type dialog offers three items, and item 0 is Món chính.
		assertEquals(3, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("Món chính", ((TextView) filter.findViewById(R.id.tv_tutorial_type)).getText().toString());
		((android.widget.RatingBar) filter.findViewById(R.id.rb_action_level)).setRating(1);
		((android.widget.SeekBar) filter.findViewById(R.id.sb_time_count)).setProgress(60);
		// Searches with type Món chính, a rating of 1 and a time bar at 60.
		filter.findViewById(R.id.tv_button_find).performClick();
		Activity found = AppHost.follow(20000);
		ListView list = ((PullToRefreshListView) found.findViewById(R.id.lv_list_tutorial)).getRefreshableView();
		// The result list has 2 rows, with Gỏi cuốn at position 1.
		assertTrue(AppHost.until(() -> list.getAdapter().getCount() == 2, 20000));
		assertTrue(row(list, 1).contains("Gỏi cuốn"));
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		TutorialCookingDetailActivity detail = (TutorialCookingDetailActivity) AppHost.follow(20000);
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Gỏi cuốn tôm thịt."), 20000));
		detail.findViewById(R.id.iv_button_share_fb).performClick();
		// Signed out, sharing is refused with the login-required message.
		assertEquals(DialogHelper.loginRequiredMessage, message());
	}

	@Test
	public void anEmptyCommentIsRefused() throws Exception {
		TutorialCookingDetailActivity detail = detail(tutorials(true), R.id.gv_tutorial_new, 0);
		// A comment made only of spaces is refused with a message, and the stored comment count
		// does not change.
		int comments = WebService.db().getAsJsonArray("Comments").size();
		((EditText) detail.findViewById(R.id.et_input_review)).setText("   ");
		detail.findViewById(R.id.tv_button_post).performClick();
		assertEquals("Please enter your comment.", message());
		assertEquals(comments, WebService.db().getAsJsonArray("Comments").size());
	}
}
