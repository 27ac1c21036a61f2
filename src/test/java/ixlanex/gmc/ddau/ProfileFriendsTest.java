package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import standin.WebService;

/** Jobs 13 and 14: the user profile and friends. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFriendsTest {

	@After
	public void stopService() {
		WebService.stop();
	}

	@Test
	public void ownProfile() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		AppHost.until(() -> ixlanex.gmc.util.UserAccountHelper.getInstance(home).profile != null, 20000);
		((HomeActivity) home).findViewById(R.id.ll_menu_user_info).performClick();
		Activity me = AppHost.follow(20000);
		assertTrue(me instanceof UserDetailActivity);
		AppHost.until(() -> AppHost.screen(me).contains("Lan Nguyen"), 20000);
		System.out.println("SCREEN " + AppHost.screen(me));
	}
}
