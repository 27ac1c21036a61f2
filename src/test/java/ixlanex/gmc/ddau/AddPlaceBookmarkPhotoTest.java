package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ixlanex.gmc.ddau.place.shareinfo.PlaceAddActivity;
import standin.WebService;

/** Jobs 11, 12 and 21: adding a place, bookmarks, photos. */
@RunWith(RobolectricTestRunner.class)
public class AddPlaceBookmarkPhotoTest {

	@After
	public void stopService() {
		WebService.stop();
	}

	@Test
	public void addAPlaceWithAPhoto() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		home.findViewById(R.id.ll_quick_add_place).performClick();
		Activity add = AppHost.follow(10000);
		assertTrue(add instanceof PlaceAddActivity);
		System.out.println("SCREEN " + AppHost.screen(add));
	}
}
