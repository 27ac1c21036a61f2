/*
 * Robolectric tests that drive the app's message, notification and share screens against an
 * in-process web service whose JSON tables ("Messages", "Notifications", "Shares", "Users") they
 * seed and inspect directly. Helpers sign in through AppHost, follow each newly started activity,
 * poll with AppHost.until, and unwrap pull-to-refresh lists so that row positions and counts match
 * the app's adapters. The push helper fakes a GCM broadcast with a chosen top activity and then
 * runs GcmIntentService by hand. The @After hook stops the service and clears the shared account
 * state so that every test starts signed out.
 */
package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import ixlanex.gmc.adapter.NotificationAdapter;
import ixlanex.gmc.customview.customedittext.BubbleEditText;
import ixlanex.gmc.customview.customedittext.BubbleSpan;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.user.messagechat.UserListGroupMessageActivity;
import ixlanex.gmc.ddau.user.messagechat.UserListMessageChatActivity;
import ixlanex.gmc.ddau.user.share.UserShareActivity;
import ixlanex.gmc.dto.UserMessageDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.service.GcmIntentService;
import ixlanex.gmc.util.UserAccountHelper;
import standin.WebService;

/** Jobs 15, 16 and 22: messages, notifications with GCM pushes, sharing to Facebook and to friends. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationShareTest {

	/**
	 * Home activity of the current sign-in; tests use it to click menu entries such as logout. The
	 * messages helper overwrites it on each call.
	 */
	private Activity home;

	@After
	public void stopService() {
		// Each test brings the web service up again, through sign-in or an explicit start, so its
		// tables begin from their seeded contents.
		WebService.stop();
		// the account helper is a singleton that outlives the test's application
		UserAccountHelper.getInstance(RuntimeEnvironment.getApplication()).userId = -1;
		// Clearing the profile matters because the helpers wait for profile != null; a leftover
		// profile would end that wait before the new sign-in has loaded.
		UserAccountHelper.getInstance(RuntimeEnvironment.getApplication()).profile = null;
	}

	/** Signs in and opens the group message list from the right menu. */
	private Activity messages(String user, String password) throws Exception {
		// The local copy is effectively final, so the lambda below keeps this sign-in's activity
		// even if the field is reassigned later.
		Activity home = this.home = AppHost.signIn(user, password);
		assertTrue(AppHost.until(() -> UserAccountHelper.getInstance(home).profile != null, 20000));
		home.findViewById(R.id.ll_menu_message).performClick();
		// The menu click starts a new activity; follow returns it once it is up, or fails the
		// check below.
		Activity list = AppHost.follow(20000);
		assertTrue(list instanceof UserListGroupMessageActivity);
		ListView rows = list(list, R.id.lv_group_message);
		// The adapter is attached only after the first load, so rows read before this point could
		// be missing.
		assertTrue(AppHost.until(() -> rows.getAdapter() != null, 20000));
		return list;
	}

	private static ListView list(Activity a, int id) {
		// The pull-to-refresh widget wraps a real ListView; clicks, scrolls and adapters all go
		// through that inner view.
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** The app's own adapter of a list, without the pull-to-refresh header. */
	private static ListAdapter rowsOf(ListView list) {
		ListAdapter a = list.getAdapter();
		// Once the widget adds its header, the list returns a HeaderViewListAdapter; unwrapping it
		// makes getCount and getItem skip the header.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** Opens the chat of a row of the group list (the pull-to-refresh list's position 0 is its header). */
	private static ListView openChat(Activity list, int row, int messages) throws Exception {
		ListView rows = list(list, R.id.lv_group_message);
		// The view and id come from the unwrapped adapter, but the click position is shifted past
		// the header, so row 0 is clicked as position 1.
		rows.performItemClick(rowsOf(rows).getView(row, null, rows), row + 1, rowsOf(rows).getItemId(row));
		// The chat list is found through the group list activity, so the chat opens inside that
		// same activity instead of starting a new one.
		assertTrue(AppHost.until(() -> list.findViewById(R.id.lv_msg_chat) != null, 20000));
		ListView chat = list(list, R.id.lv_msg_chat);
		// Waiting for the exact message count ensures the conversation has loaded before the
		// caller reads or changes it.
		assertTrue(AppHost.until(() -> chat.getAdapter() != null && rowsOf(chat).getCount() == messages, 20000));
		return chat;
	}

	private static JsonObject message(int id) {
		// Linear scan by ID; returning null when absent lets callers poll until the app creates a
		// message.
		for (JsonElement m : WebService.db().getAsJsonArray("Messages"))
			if (m.getAsJsonObject().get("ID").getAsInt() == id)
				return m.getAsJsonObject();
		return null;
	}

	private static void clickDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The check fails early if the expected dialog was never shown or was already dismissed.
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
	}

	@Test
	public void chatWithAFriendThenTheFriendReadsIt() throws Exception {
		Activity list = messages("lan@example.com", "secret1");
		// The seeded data gives this user two conversations.
		assertEquals(2, rowsOf(list(list, R.id.lv_group_message)).getCount());
		assertTrue(AppHost.screen(list).contains("Minh Tran | 04/05/2024 | 1 | Đi chứ, 7 giờ nhé. | Hoa Le"));
		ListView chat = openChat(list, 0, 2);
		// Merely opening the chat marks the friend's message as read on the server.
		assertTrue(message(2).get("IsRead").getAsBoolean());
		((EditText) list.findViewById(R.id.et_msg_input)).setText("Hẹn 7 giờ.");
		list.findViewById(R.id.tv_msg_button_send).performClick();
		// Checked without waiting: the sent message appears in the chat at once, while the server
		// copy is polled for on the next line.
		assertEquals(3, rowsOf(chat).getCount());
		// The seed holds three messages, so the first new one gets ID 4.
		assertTrue(AppHost.until(() -> message(4) != null, 20000));
		assertEquals(2, message(4).get("ToUserID").getAsInt());

		home.findViewById(R.id.ll_menu_logout).performClick();
		assertTrue(AppHost.until(() -> !UserAccountHelper.getInstance(list).isLoggedIn(), 20000));
		// A second user signs in on the same app; the message shows up in that user's list with
		// its unread count of 1.
		Activity other = messages("minh@example.com", "secret2");
		assertTrue(AppHost.screen(other).contains("Lan Nguyen"));
		assertTrue(AppHost.screen(other).contains("| 1 | Hẹn 7 giờ."));
	}

	/** A message the friend sent from another device. */
	private static void reply(int from, int to, String text) {
		JsonObject m = new JsonObject();
		// The ID is the array size plus one, which assumes the seeded IDs run 1..n without gaps;
		// with three seeded messages the first reply gets ID 4.
		m.addProperty("ID", WebService.db().getAsJsonArray("Messages").size() + 1);
		m.addProperty("FromUserID", from);
		m.addProperty("ToUserID", to);
		m.addProperty("Text", text);
		// The date uses the "/Date(milliseconds)/" JSON format that the app parses.
		m.addProperty("CreateDate", "/Date(" + System.currentTimeMillis() + ")/");
		WebService.db().getAsJsonArray("Messages").add(m);
	}

	/** GCM hands a push to the app's receiver while the given activity is on top. */
	private static void push(ComponentName top, String type, String id, String text) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = top;
		// The fake task list lets the receiver see which activity is in front and choose between
		// updating the open screen and posting a notification.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// An ordered broadcast with the GCM receive action reaches the app's receiver, carrying
		// the text, the object type and the object ID as string extras.
		app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", text)
				.putExtra("objectTypeId", type).putExtra("objectId", id), null);
		// Idling the main looper delivers the broadcast, so the receiver has started its service
		// before the queue is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(app).getNextStartedService();
		// the receiver's own start comes first
		while (!GcmIntentService.class.getName().equals(service.getComponent().getClassName()))
			service = shadowOf(app).getNextStartedService();
		// The intent service is built from the captured intent and run synchronously on the test
		// thread, so its effects are in place on return.
		Robolectric.buildIntentService(GcmIntentService.class, service).create().handleIntent();
	}

	@Test
	public void aPushOrThePollBringsTheFriendsNewMessages() throws Exception {
		Activity list = messages("lan@example.com", "secret1");
		ListView chat = openChat(list, 0, 2);
		reply(2, 1, "Mình tới rồi.");
		// The push names object 2, the sender of the reply above, while the chat screen is on top.
		push(list.getComponentName(), "25", "2", "$Minh Tran$ sent you a message");
		assertTrue(AppHost.until(() -> rowsOf(chat).getCount() == 3, 20000));
		// The reply became message 4, and it is marked read because its chat is open.
		assertTrue(AppHost.until(() -> message(4).get("IsRead").getAsBoolean(), 20000));
		reply(2, 1, "Bàn số 5.");
		// No push is sent this time, so only the chat's own polling can bring this message; hence
		// the longer limit.
		assertTrue(AppHost.until(() -> rowsOf(chat).getCount() == 4, 30000));
		assertEquals("Bàn số 5.", ((UserMessageDTO) rowsOf(chat).getItem(3)).getText());
	}

	@Test
	public void deleteOwnMessageThenAWholeConversation() throws Exception {
		Activity list = messages("lan@example.com", "secret1");
		ListView chat = openChat(list, 0, 2);
		// only one's own messages can be deleted
		assertFalse(chat.getOnItemLongClickListener().onItemLongClick(chat, null, 2, 2));
		assertEquals(list.getString(R.string.str_you_can_not_delete_message_you_not_owned), ShadowToast.getTextOfLatestToast());
		assertTrue(chat.getOnItemLongClickListener().onItemLongClick(chat, null, 1, 1));
		// In this dialog the negative button goes ahead with the deletion, as the shrinking count
		// shows.
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(AppHost.until(() -> rowsOf(chat).getCount() == 1, 20000));
		// The row is kept on the server and flagged as deleted on the sender's side only.
		assertTrue(message(1).get("FromDeleted").getAsBoolean());
		// Back leaves the chat and returns to the group list inside the same activity.
		list.onBackPressed();
		ListView rows = list(list, R.id.lv_group_message);
		// Position 2 is the second conversation row, whose message has ID 3.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 2, 3);
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(AppHost.until(() -> rowsOf(rows).getCount() == 1, 20000));
		assertTrue(message(3).get("ToDeleted").getAsBoolean());
		// Deleting a received conversation flags only the receiver's side; the sender's flag is
		// never written.
		assertFalse(message(3).has("FromDeleted"));
	}

	@Test
	public void aNewChatNeedsARecipientAndText() throws Exception {
		Activity list = messages("lan@example.com", "secret1");
		list.findViewById(R.id.tv_group_message_create).performClick();
		assertTrue(AppHost.until(() -> list.findViewById(R.id.et_find_user) != null, 20000));
		// Sending before picking a recipient shows an alert and sends nothing.
		list.findViewById(R.id.tv_msg_button_send).performClick();
		assertEquals(list.getString(R.string.str_please_enter_name_then_select_to_send_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		((EditText) list.findViewById(R.id.et_find_user)).setText("Hoa");
		ListView found = (ListView) list.findViewById(R.id.lv_suggestion);
		assertTrue(AppHost.until(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1, 20000));
		// The suggestion list has no header, so the single match sits at position 0.
		found.performItemClick(found.getAdapter().getView(0, null, found), 0, found.getAdapter().getItemId(0));
		assertEquals("Hoa Le", ((TextView) list.findViewById(R.id.tv_title_header_user_message)).getText().toString());
		list.findViewById(R.id.tv_msg_button_send).performClick();
		// With a recipient but empty text, a length alert appears instead of a send.
		assertEquals("Nội dung tin nhắn từ 1 đến 255 kí tự.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		((EditText) list.findViewById(R.id.et_msg_input)).setText("Chào Hoa!");
		list.findViewById(R.id.tv_msg_button_send).performClick();
		assertTrue(AppHost.until(() -> message(4) != null, 20000));
		// The new conversation goes to user 3, the friend picked from the suggestions.
		assertEquals(3, message(4).get("ToUserID").getAsInt());
		assertTrue(AppHost.until(() -> AppHost.screen(list).contains("Hoa Le | Bây giờ | Chào Hoa!"), 20000));
	}

	@Test
	public void notificationsPageMarkReadAndOpenTheirTarget() throws Exception {
		// Started here so that its tables can be seeded before sign-in reads them.
		WebService.start();
		// Copies the first notification 23 times with IDs 3 to 25 and distinct dates; with the two
		// seeded ones that makes 25, which the menu count and the final page size check.
		for (int k = 3; k <= 25; k++) {
			JsonObject n = WebService.db().getAsJsonArray("Notifications").get(0).getAsJsonObject().deepCopy();
			n.addProperty("ID", k);
			n.addProperty("CreateDate", "/Date(" + (1700000000000L + k) + ")/");
			// Only the last copy gets a different object type.
			if (k == 25)
				n.addProperty("ObjectTypeID", 5);
			WebService.db().getAsJsonArray("Notifications").add(n);
		}
		home = AppHost.signIn("lan@example.com", "secret1");
		assertTrue(AppHost.until(() -> UserAccountHelper.getInstance(home).profile != null, 20000));
		// the menu counts the unread notifications and the friends with unread messages
		TextView count = (TextView) home.findViewById(R.id.tv_menu_count_notification);
		((HomeActivity) home).drawerLayout.openDrawer(android.view.Gravity.RIGHT, false);
		// The count is only checked with the right drawer open, and it must read 25.
		assertTrue(AppHost.until(() -> "25".equals(count.getText().toString()) && count.getVisibility() == View.VISIBLE, 20000));
		assertEquals("1", ((TextView) home.findViewById(R.id.tv_menu_count_message)).getText().toString());
		// a push while the app is in front counts on the menu
		UserProfileDTO me = UserAccountHelper.getInstance(home).profile;
		// The total from before the push, so the check below can see it rise.
		int before = me.getNotificationTotal();
		// With home on top the push is counted on the menu instead of being posted.
		push(home.getComponentName(), "3", "1", "$Minh Tran$ liked your review");
		assertTrue(AppHost.until(() -> me.getNotificationTotal() > before && count.getVisibility() == View.VISIBLE
				&& count.getText().toString().equals(String.valueOf(me.getNotificationTotal())), 20000));
		home.findViewById(R.id.ll_menu_notification).performClick();
		Activity list = AppHost.follow(20000);
		assertTrue(list instanceof NotificationActivity);
		ListView rows = list(list, R.id.lv_list_notification);
		assertTrue(AppHost.until(() -> rows.getAdapter() != null, 20000));
		NotificationAdapter adapter = (NotificationAdapter) rowsOf(rows);
		// The first page holds 20 of the 25 notifications.
		assertEquals(20, adapter.getCount());
		// Showing the page marks its notifications read on the server; the copy with ID 25 is
		// polled for.
		assertTrue(AppHost.until(() -> WebService.db().getAsJsonArray("Notifications").get(24).getAsJsonObject().get("IsRead").getAsBoolean(), 20000));
		// scrolled to the end the next page loads; back at the top meanwhile, a pull ends its spinner
		for (int k = 0; k < 20 && rows.canScrollVertically(1); k++)
			rows.scrollListBy(rows.getHeight() / 2);
		NotificationListFragment notes = (NotificationListFragment) ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager()
				.findFragmentById(R.id.fragment_list_notification);
		// Reaching the end starts loading the next page.
		assertTrue(notes.loadTask.loading);
		for (int k = 0; k < 20 && rows.canScrollVertically(-1); k++)
			rows.scrollListBy(-rows.getHeight() / 2);
		// A pull made while the next page is still loading must still end its spinner.
		pull(list);
		assertTrue(AppHost.until(() -> adapter.getCount() == 25, 20000));
		assertFalse(AppHost.screen(list).contains(list.getString(R.string.str_loading)));
		// Once every notification is loaded, the loading footer is removed.
		assertEquals(0, rows.getFooterViewsCount());
		adapter.getView(0, null, rows).performClick();
		Activity chat = AppHost.follow(20000);
		assertTrue(chat instanceof UserListMessageChatActivity);
		assertTrue(AppHost.until(() -> AppHost.screen(chat).contains("Đi chứ, 7 giờ nhé."), 20000));
		// Opening the chat from a notification marks its message read as well.
		assertTrue(message(2).get("IsRead").getAsBoolean());
		// a photo's notification opens the slider on that one photo
		adapter.getView(2, null, rows).performClick();
		Activity slider = AppHost.follow(20000);
		assertTrue(slider instanceof ImageSliderActivity);
		assertTrue(AppHost.until(() -> AppHost.screen(slider).contains("Tô phở gà"), 20000));
	}

	/** A finger drags the notification list down by 200dp and lets go. */
	private static void pull(Activity notes) {
		PullToRefreshListView pull = (PullToRefreshListView) notes.findViewById(R.id.lv_list_notification);
		// Positions are scaled by screen density so that the drag is 200dp on any display.
		float dp = notes.getResources().getDisplayMetrics().density;
		// Down at the top, two moves to 100dp and 200dp, then up, 100 ms apart.
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 0, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 100, 100 * dp, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_MOVE, 100, 200 * dp, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 100, 200 * dp, 0));
	}

	@Test
	public void pullingToRefreshAnEmptyNotificationListStopsTheSpinner() throws Exception {
		// This user has no notifications, so the empty-data view is shown.
		home = AppHost.signIn("hoa@example.com", "secret3");
		home.findViewById(R.id.ll_menu_notification).performClick();
		Activity notes = AppHost.follow(20000);
		assertTrue(AppHost.until(() -> notes.findViewById(R.id.ll_nodata).isShown(), 20000));
		pull(notes);
		String loading = notes.getString(R.string.str_loading);
		// The spinner must appear right after the pull and then clear on its own.
		assertTrue(AppHost.screen(notes).contains(loading));
		assertTrue(AppHost.until(() -> !AppHost.screen(notes).contains(loading), 20000));
	}

	@Test
	public void aPushOutsideTheAppPostsANotificationThatOpensItsTarget() throws Exception {
		AppHost.signIn("lan@example.com", "secret1");
		// A launcher on top means the app is not in front, so the push becomes a system
		// notification.
		ComponentName launcher = new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
		push(launcher, "25", "2", "$Minh Tran$ sent you a message");
		Application app = RuntimeEnvironment.getApplication();
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		assertEquals(1, notifications.size());
		// The app posts under notification ID 1.
		Notification n = notifications.getNotification(1);
		assertEquals("$Minh Tran$ sent you a message", n.extras.getString(Notification.EXTRA_TEXT));
		// Opening the saved intent of the notification's PendingIntent acts as a tap on it.
		Activity list = AppHost.open(shadowOf(n.contentIntent).getSavedIntent());
		assertTrue(list instanceof UserListGroupMessageActivity);
		assertTrue(AppHost.until(() -> AppHost.screen(list).contains("Minh Tran"), 20000));
		// without an object the notification opens home
		push(launcher, "3", "0", "Chào mừng!");
		// The second push reuses ID 1 and replaces the first; with object ID "0" it targets the
		// home activity.
		assertEquals(HomeActivity.class.getName(), shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent().getComponent().getClassName());
	}

	/** Opens the place's own share screen from its share options. */
	private static Activity sharePlaceOne() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		Activity detail = AppHost.open(new Intent(home, PlaceDetailActivity.class).putExtra("EXTRA_PLACE_ID", 1));
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("Phở Gà Hàng Điếu"), 20000));
		detail.findViewById(R.id.bt_share).performClick();
		// Item 1 of the share options dialog opens the app's own share screen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Activity share = AppHost.follow(20000);
		assertTrue(share instanceof UserShareActivity);
		return share;
	}

	private static JsonObject lastShare() {
		JsonArray shares = WebService.db().getAsJsonArray("Shares");
		// Newest share is the last element; an empty table would throw here.
		return shares.get(shares.size() - 1).getAsJsonObject();
	}

	/** Types a name after the bubbles and picks the one friend found. */
	private static void tag(Activity share, String name) throws Exception {
		BubbleEditText people = (BubbleEditText) share.findViewById(R.id.et_share_to_people);
		// Appending leaves the existing bubbles in place ahead of the new text.
		people.append(name);
		ListView found = (ListView) share.findViewById(R.id.lv_suggestion);
		assertTrue(AppHost.until(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1, 20000));
		found.performItemClick(found.getAdapter().getView(0, null, found), 0, found.getAdapter().getItemId(0));
	}

	@Test
	public void shareAPlaceWithTaggedFriends() throws Exception {
		Activity share = sharePlaceOne();
		assertTrue(AppHost.screen(share).contains("Phở Gà Hàng Điếu"));
		BubbleEditText people = (BubbleEditText) share.findViewById(R.id.et_share_to_people);
		tag(share, "Minh");
		tag(share, "Hoa");
		// Each picked friend becomes a bubble holding the name followed by a space.
		assertEquals("Minh Tran Hoa Le ", people.getText().toString());
		assertEquals(2, people.getText().getSpans(0, people.length(), BubbleSpan.class).length);
		// a tap on a bubble removes that friend
		float x = people.getLayout().getPrimaryHorizontal(12) + people.getTotalPaddingLeft();
		float y = people.getLayout().getLineBaseline(0) + people.getTotalPaddingTop();
		people.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		people.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		// The tap removed the second bubble and its text.
		assertEquals("Minh Tran ", people.getText().toString());
		((EditText) share.findViewById(R.id.et_share_content)).setText("Phở ngon, nên thử!");
		share.findViewById(R.id.tv_share).performClick();
		assertTrue(AppHost.until(share::isFinishing, 20000));
		assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
		assertEquals("Phở ngon, nên thử!", lastShare().get("Text").getAsString());
		// Only the remaining friend's ID, 2, is sent.
		assertEquals("2", lastShare().get("ListFriendShareIDs").getAsString());
		assertEquals(1, lastShare().get("ObjectID").getAsInt());
		JsonArray notes = WebService.db().getAsJsonArray("Notifications");
		// The tagged friend receives a notification for the share.
		assertEquals(2, notes.get(notes.size() - 1).getAsJsonObject().get("ToUserID").getAsInt());
	}

	@Test
	public void aFriendTaggedTwiceIsSharedWithOnce() throws Exception {
		Activity share = sharePlaceOne();
		tag(share, "Minh");
		tag(share, "Minh");
		// Picking the same friend again adds no second bubble.
		assertEquals("Minh Tran ", ((BubbleEditText) share.findViewById(R.id.et_share_to_people)).getText().toString());
		share.findViewById(R.id.tv_share).performClick();
		assertTrue(AppHost.until(share::isFinishing, 20000));
		assertEquals("2", lastShare().get("ListFriendShareIDs").getAsString());
	}

	@Test
	public void withNoFriendTaggedTheShareIsPublicAfterAsking() throws Exception {
		Activity share = sharePlaceOne();
		int before = WebService.db().getAsJsonArray("Shares").size();
		share.findViewById(R.id.tv_share).performClick();
		assertEquals(share.getString(R.string.str_do_you_want_to_share_this_public),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Positive dismisses the question and keeps the screen open without sharing.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertFalse(share.isFinishing());
		share.findViewById(R.id.tv_share).performClick();
		// Negative goes ahead with the public share.
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(AppHost.until(share::isFinishing, 20000));
		assertEquals(before + 1, WebService.db().getAsJsonArray("Shares").size());
		// A public share sends an empty friend ID list.
		assertEquals("", lastShare().get("ListFriendShareIDs").getAsString());
	}

	@Test
	public void shareTheAppOnFacebookWhenAsked() throws Exception {
		AppHost.signIn("lan@example.com", "secret1");
		AppHost.home();
		assertTrue(AppHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Bạn có muốn chia sẻ DDAU trên Facebook?".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 20000));
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		// Accepting the prompt sets IsShare on the signed-in user's record.
		assertTrue(AppHost.until(() -> WebService.db().getAsJsonArray("Users").get(0).getAsJsonObject().has("IsShare"), 20000));
		assertTrue(WebService.db().getAsJsonArray("Users").get(0).getAsJsonObject().get("IsShare").getAsBoolean());
		assertEquals("share success", ShadowToast.getTextOfLatestToast());
	}
}
