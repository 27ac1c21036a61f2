/*
 * Drives the account screens and the More menu through AppHost against the WebService, and stops
 * the service after each test. Helpers type into fields, read the message of the latest showing
 * alert, and walk from home to the login and sign-up screens. The login activity is kept in a
 * field so that a sign-up result can be passed back through it. Tests reach each started activity
 * with AppHost.follow, hand results back with AppHost.result, and check both the screens and the
 * JSON the service stored.
 */
package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.login.LoginActivity;
import ixlanex.gmc.ddau.login.SignUp_Activity;
import ixlanex.gmc.ddau.more.InviteFriendActivity;
import ixlanex.gmc.ddau.more.PromotionActivity;
import ixlanex.gmc.ddau.more.RecentViewActivity;
import ixlanex.gmc.ddau.more.SettingActivity;
import ixlanex.gmc.ddau.more.SettingGeneralActivity;
import ixlanex.gmc.ddau.more.TopUserActivity;
import ixlanex.gmc.ddau.more.WebViewActivity;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;
import ixlanex.gmc.util.UserAccountHelper;
import standin.WebService;

/** Jobs 3 and 23: the account (sign up, sign in, restore, refresh, log out, Facebook) and the More screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void freshProcess() throws Exception {
		AppHost.newProcess();
	}

	@After
	public void stopService() {
		WebService.stop();
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/**
	 * Returns an empty string when no alert was shown or the latest one is closed, so a test
	 * comparing against a message fails its assertion instead of throwing.
	 */
	private static String dialog() {
		android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
	}

	private static Activity openLogin(Activity home) throws Exception {
		home.findViewById(R.id.bt_login).performClick();
		Activity login = AppHost.follow(20000);
		assertTrue(login instanceof LoginActivity);
		return login;
	}

	/**
	 * Set by signUpForm; the sign-up test needs it to deliver the sign-up result to the login
	 * screen before the login result goes to home.
	 */
	private Activity login;

	/**
	 * Fills every sign-up field with valid values and a matching confirmation, so a test can
	 * change one field before it submits.
	 */
	private Activity signUpForm(Activity home) throws Exception {
		login = openLogin(home);
		login.findViewById(R.id.bt_sign_up).performClick();
		Activity signUp = AppHost.follow(20000);
		assertTrue(signUp instanceof SignUp_Activity);
		type(signUp, R.id.et_name, "thanh01");
		type(signUp, R.id.et_email, "thanh@example.com");
		type(signUp, R.id.et_password, "secret9");
		type(signUp, R.id.et_confirm_password, "secret9");
		type(signUp, R.id.et_nickname, "Thanh Pham");
		return signUp;
	}

	@Test
	public void signUpSignsInThenTheMenuLogsOut() throws Exception {
		Activity home = AppHost.home();
		Activity signUp = signUpForm(home);
		// On the sign-up screen the bt_loginfb button submits the form, as the finishing check
		// below shows.
		signUp.findViewById(R.id.bt_loginfb).performClick();
		assertTrue(AppHost.until(signUp::isFinishing, 20000));
		// Results travel back one screen at a time: from sign-up to login, which then finishes,
		// and from login to home, whose menu then shows the signed-in user.
		AppHost.result(signUp, login);
		assertTrue(login.isFinishing());
		AppHost.result(login, home);
		UserAccountHelper account = UserAccountHelper.getInstance(home);
		// The store starts with three users at indexes 0 to 2, so the new account sits at index 3,
		// and its ID must equal the one the helper now holds.
		JsonObject user = WebService.db().getAsJsonArray("Users").get(3).getAsJsonObject();
		assertEquals("thanh01", user.get("UserName").getAsString());
		assertEquals(user.get("ID").getAsInt(), account.userId);
		assertEquals(View.VISIBLE, home.findViewById(R.id.ll_menu_logout).getVisibility());
		assertEquals("Thanh Pham", ((TextView) home.findViewById(R.id.tv_username)).getText().toString());

		// Logging out brings back the login entries; a new process and a fresh launch then show
		// that the sign-out persisted and was not held only in memory.
		home.findViewById(R.id.ll_menu_logout).performClick();
		assertFalse(account.isLoggedIn());
		assertEquals(View.VISIBLE, home.findViewById(R.id.ll_menu_login).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.ll_request_login).getVisibility());
		AppHost.newProcess();
		AppHost.launch();
		AppHost.follow(30000);
		assertFalse(UserAccountHelper.getInstance(home).isLoggedIn());
	}

	@Test
	public void anEmailSignedUpWithATrailingSpaceIsStoredTrimmedAndSignsInPlain() throws Exception {
		Activity home = AppHost.home();
		Activity signUp = signUpForm(home);
		// The trailing space is typed only into the email field; the store must keep the address
		// trimmed, and a later sign-in without the space must succeed.
		type(signUp, R.id.et_email, "thanh@example.com ");
		signUp.findViewById(R.id.bt_loginfb).performClick();
		assertTrue(AppHost.until(signUp::isFinishing, 20000));
		home.findViewById(R.id.ll_menu_logout).performClick();
		AppHost.signIn("thanh@example.com", "secret9");
		assertEquals("thanh@example.com", WebService.db().getAsJsonArray("Users").get(3).getAsJsonObject().get("Email").getAsString());
	}

	@Test
	public void theNextStartRestoresTheAccountWithAFreshProfile() throws Exception {
		AppHost.signIn("lan@example.com", "secret1");
		// The points are changed in the store after signing in, so seeing 130 in the menu shows
		// the next start fetched the profile again instead of using a saved copy.
		WebService.db().getAsJsonArray("Users").get(0).getAsJsonObject().addProperty("Points", 130);
		AppHost.newProcess();
		AppHost.launch();
		Activity home = AppHost.follow(30000);
		assertTrue(home instanceof HomeActivity);
		UserAccountHelper account = UserAccountHelper.getInstance(home);
		// User ID 1 is the first stored user, the one signed in above.
		assertEquals(1, account.userId);
		assertTrue(AppHost.until(() -> "130".equals(((TextView) home.findViewById(R.id.tv_menu_point)).getText().toString()), 20000));
		assertEquals("Lan Nguyen", account.profile.getName());
		assertEquals(View.GONE, home.findViewById(R.id.ll_request_login).getVisibility());
	}

	@Test
	public void facebookSignInRegistersThroughTheService() throws Exception {
		Activity home = AppHost.home();
		Activity login = openLogin(home);
		// This sign-in must register a fourth user whose FacebookID equals LoginManager.USER_ID,
		// and home must then hold that user's ID.
		login.findViewById(R.id.authButton).performClick();
		assertTrue(AppHost.until(login::isFinishing, 20000));
		AppHost.result(login, home);
		JsonObject user = WebService.db().getAsJsonArray("Users").get(3).getAsJsonObject();
		assertEquals(com.facebook.login.LoginManager.USER_ID, user.get("FacebookID").getAsString());
		UserAccountHelper account = UserAccountHelper.getInstance(home);
		assertEquals(user.get("ID").getAsInt(), account.userId);
		assertEquals("Stand-in User", ((TextView) home.findViewById(R.id.tv_username)).getText().toString());
	}

	@Test
	public void signUpChecksTheFieldsAndTheServiceRefusesATakenEmail() throws Exception {
		// The checks run in order: empty user name, then invalid email, then mismatched passwords,
		// each refused on the screen. Only the last submit reaches the service, which refuses an
		// email that a stored user already has.
		Activity signUp = signUpForm(AppHost.home());
		type(signUp, R.id.et_name, "");
		signUp.findViewById(R.id.bt_loginfb).performClick();
		assertEquals(signUp.getString(R.string.str_you_can_not_leave_the_username_empty), dialog());
		type(signUp, R.id.et_name, "thanh01");
		type(signUp, R.id.et_email, "thanh@");
		signUp.findViewById(R.id.bt_loginfb).performClick();
		assertEquals(signUp.getString(R.string.str_email_is_not_valid), dialog());
		type(signUp, R.id.et_email, "lan@example.com");
		type(signUp, R.id.et_confirm_password, "secret8");
		signUp.findViewById(R.id.bt_loginfb).performClick();
		assertEquals(signUp.getString(R.string.str_password_and_confirm_password_does_not_match), dialog());
		type(signUp, R.id.et_confirm_password, "secret9");
		signUp.findViewById(R.id.bt_loginfb).performClick();
		assertTrue(AppHost.until(() -> dialog().contains("already exists"), 20000));
		// Still three users, so the refused sign-up added nothing.
		assertEquals(3, WebService.db().getAsJsonArray("Users").size());
		assertFalse(signUp.isFinishing());
	}

	@Test
	public void signInChecksThePasswordAndTheServiceRefusesAWrongOne() throws Exception {
		Activity login = openLogin(AppHost.home());
		// A user name without a password is refused on the screen before any request is sent.
		type(login, R.id.et_user_name, "lan");
		login.findViewById(R.id.bt_login).performClick();
		assertEquals(login.getString(R.string.str_please_enter_your_password), dialog());
		type(login, R.id.et_pass, "wrong");
		login.findViewById(R.id.bt_login).performClick();
		// The wrong password reaches the service, and its error message is shown in the dialog;
		// the user stays signed out on the login screen.
		assertTrue(AppHost.until(() -> dialog().contains("Wrong user name or password"), 20000));
		assertFalse(UserAccountHelper.getInstance(login).isLoggedIn());
		assertFalse(login.isFinishing());
	}

	@Test
	public void moreListsTopUsersAndOpensPromotionsInvitesAndFeedback() throws Exception {
		Activity home = AppHost.home();
		home.findViewById(R.id.ll_topuser).performClick();
		Activity top = AppHost.follow(20000);
		assertTrue(top instanceof TopUserActivity);
		android.widget.ListView users = (android.widget.ListView) top.findViewById(R.id.lv_list_user);
		// Waits until all three stored users are listed, then checks they appear in the order of
		// byPoints.
		assertTrue(AppHost.until(() -> users.getAdapter().getCount() == 3, 20000));
		String[] byPoints = {"Lan Nguyen", "Minh Tran", "Hoa Le"};
		java.util.List<UserBasicWithFriendDTO> shown = ((ListUserFragment) ((TopUserActivity) top).getSupportFragmentManager()
				.findFragmentById(R.id.fragment_list_top_user)).getUsers();
		for (int k = 0; k < 3; k++)
			assertEquals(byPoints[k], shown.get(k).getName());
		assertTrue(AppHost.screen(top).contains("120"));

		home.findViewById(R.id.ll_promotion).performClick();
		Activity promotion = AppHost.follow(20000);
		assertTrue(promotion instanceof PromotionActivity);
		promotion.findViewById(R.id.ll_p_back).performClick();
		assertTrue(promotion.isFinishing());

		home.findViewById(R.id.ll_invite_friend).performClick();
		Activity invite = AppHost.follow(20000);
		assertTrue(invite instanceof InviteFriendActivity);
		invite.findViewById(R.id.ll_invite_friend).performClick();
		// The invite button starts a chooser; the send intent is wrapped inside it under
		// EXTRA_INTENT, and its text must carry the app's package name.
		android.content.Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
		assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT).contains(home.getPackageName()));

		home.findViewById(R.id.ll_feedback).performClick();
		// Feedback also goes through a chooser, this time wrapping an email intent with a fixed
		// recipient.
		send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", send.getType());
		assertEquals("feedback@mail.example", send.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void helpListsTheServicePagesAndOpensOnesPicturesInTheSlider() throws Exception {
		Activity home = AppHost.home();
		home.findViewById(R.id.ll_help).performClick();
		Activity help = AppHost.follow(20000);
		assertTrue(help instanceof HelpActivity);
		android.view.ViewGroup rows = (android.view.ViewGroup) help.findViewById(R.id.ll_contain_helper);
		// The four help rows come from the service; tapping the first opens its pictures in the
		// slider, and moving to page 1 shows the next caption.
		assertTrue(AppHost.until(() -> rows.getChildCount() == 4, 20000));
		assertTrue(AppHost.screen(help).contains("Tìm quán ăn"));
		rows.getChildAt(0).performClick();
		Activity slider = AppHost.follow(20000);
		assertTrue(slider instanceof ImageSliderForHelpActivity);
		assertTrue(AppHost.screen(slider).contains("Gõ tên món vào ô tìm kiếm"));
		((android.support.v4.view.ViewPager) slider.findViewById(R.id.pager_image_slider)).setCurrentItem(1);
		assertTrue(AppHost.screen(slider).contains("Lọc theo quận và giá"));
	}

	@Test
	public void settingsShowTheProvinceAndOpenPagesInTheWebView() throws Exception {
		Activity home = AppHost.home();
		home.findViewById(R.id.ll_setting).performClick();
		Activity settings = AppHost.follow(20000);
		assertTrue(settings instanceof SettingActivity);
		settings.findViewById(R.id.tv_general_setting).performClick();
		Activity general = AppHost.follow(20000);
		assertTrue(general instanceof SettingGeneralActivity);
		assertEquals("Hà Nội", ((TextView) general.findViewById(R.id.et_gs_city_name)).getText().toString());
		// The policy entry is clicked on the settings screen, which stays open under the general
		// settings; the web view must load the policy page address.
		settings.findViewById(R.id.tv_policy).performClick();
		Activity web = AppHost.follow(20000);
		assertTrue(web instanceof WebViewActivity);
		assertTrue(AppHost.screen(web).contains(web.getString(R.string.str_policy)));
		android.webkit.WebView page = (android.webkit.WebView) web.findViewById(R.id.wv_main);
		assertEquals("http://m.food-guide.example/chinh-sach", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void recentViewsListThePlacesOpened() throws Exception {
		Activity home = AppHost.home();
		// Opening place 2 directly must record a view of object 2 in the store; the recent views
		// screen then lists that place by name.
		android.content.Intent open = new android.content.Intent(home, ixlanex.gmc.ddau.place.PlaceDetailActivity.class);
		open.putExtra("EXTRA_PLACE_ID", 2);
		AppHost.open(open);
		assertTrue(AppHost.until(() -> WebService.db().has("Views"), 20000));
		assertEquals(2, WebService.db().getAsJsonArray("Views").get(0).getAsJsonObject().get("ObjectID").getAsInt());
		home.findViewById(R.id.ll_recent_view).performClick();
		Activity recent = AppHost.follow(20000);
		assertTrue(recent instanceof RecentViewActivity);
		assertTrue(AppHost.until(() -> AppHost.screen(recent).contains("Cà Phê Ba Đình"), 20000));
	}
}
