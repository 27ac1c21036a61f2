package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixlanex.gmc.ddau.home.HomeActivity;
import standin.WebService;

/** Jobs 7, 19 and 20: nearby places on the map and in lists, news, themes and lists. */
@RunWith(RobolectricTestRunner.class)
public class NearbyNewsThemeTest {

	@After
	public void stopService() {
		WebService.stop();
	}

	@Test
	public void probe() throws Exception {
		HomeActivity home = (HomeActivity) AppHost.home();
		home.pager.setCurrentItem(1);
		AppHost.until(() -> false, 2000);
		System.out.println("SCREEN " + AppHost.screen(home));
	}
}
