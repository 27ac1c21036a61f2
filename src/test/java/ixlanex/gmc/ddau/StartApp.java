package ixlanex.gmc.ddau;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the launcher activity under Robolectric with the web service
 * stand-in, printing each screen that the app reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		try {
			for (Activity screen = AppHost.launch(); screen != null; screen = AppHost.follow(15000))
				System.out.println("SCREEN " + AppHost.screen(screen));
		} finally {
			standin.WebService.stop();
		}
	}
}
