package ixlanex.gmc.ddau;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixlanex.gmc.ddau.home.HomeActivity;
import standin.WebService;

@RunWith(RobolectricTestRunner.class)
public class FeedSearchFilterTest {

	@After
	public void stopService() {
		WebService.stop();
	}

	@Test
	public void probe() throws Exception {
		Activity home = AppHost.home();
		assertTrue(home instanceof HomeActivity);
		AppHost.until(() -> false, 5000);
		System.out.println("PROBE1 " + AppHost.screen(home));
		home.findViewById(R.id.tv_select_search).performClick();
		AppHost.until(() -> false, 2000);
		System.out.println("PROBE2 " + AppHost.screen(home));
		((EditText) home.findViewById(R.id.et_find)).setText("Phở");
		AppHost.until(() -> false, 3000);
		System.out.println("PROBE3 " + AppHost.screen(home));
		home.findViewById(R.id.tv_button_search).performClick();
		AppHost.until(() -> false, 3000);
		System.out.println("PROBE4 " + AppHost.screen(home));
	}
}
