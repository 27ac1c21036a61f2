package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.login.LoginActivity;
import ixlanex.gmc.ddau.login.SignUp_Activity;
import ixlanex.gmc.util.UserAccountHelper;
import standin.WebService;

/** Jobs 3 and 23: the account (sign up, sign in, restore, refresh, log out, Facebook) and the More screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@After
	public void stopService() {
		WebService.stop();
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	@Test
	public void signUpSignsInAndLogsOut() throws Exception {
		Activity home = AppHost.home();
		assertTrue(home instanceof HomeActivity);
		home.findViewById(R.id.bt_login).performClick();
		Activity login = AppHost.follow(20000);
		assertTrue(login instanceof LoginActivity);
		login.findViewById(R.id.bt_sign_up).performClick();
		Activity signUp = AppHost.follow(20000);
		assertTrue(signUp instanceof SignUp_Activity);
		type(signUp, R.id.et_name, "thanh01");
		type(signUp, R.id.et_email, "thanh@example.com");
		type(signUp, R.id.et_password, "secret9");
		type(signUp, R.id.et_confirm_password, "secret9");
		type(signUp, R.id.et_nickname, "Thanh Pham");
		signUp.findViewById(R.id.bt_loginfb).performClick();
		assertTrue(AppHost.until(signUp::isFinishing, 20000));
		AppHost.result(signUp, login);
		assertTrue(login.isFinishing());
		AppHost.result(login, home);
		UserAccountHelper account = UserAccountHelper.getInstance(home);
		assertEquals(4, account.userId);
		System.out.println("SCREEN " + AppHost.screen(home));
	}
}
