package ixlanex.gmc.ddau;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import standin.WebService;

/** Jobs 8, 9 and 10: the place detail, its reviews and its tips. */
@RunWith(RobolectricTestRunner.class)
public class PlaceReviewTipTest {

	@After
	public void stopService() {
		WebService.stop();
	}

	@Test
	public void placeDetailShowsThePlace() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		Activity detail = AppHost.open(new Intent(home, PlaceDetailActivity.class).putExtra("EXTRA_PLACE_ID", 1));
		boolean ok = AppHost.until(() -> AppHost.screen(detail).contains("Phở Gà Hàng Điếu"), 20000);
		System.out.println("SCREEN " + AppHost.screen(detail));
		assertTrue(ok);
	}
}
