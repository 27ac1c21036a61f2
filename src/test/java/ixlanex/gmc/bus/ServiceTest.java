/*
 * Runs the app's server-time call and its bus calls against the WebService, which is started
 * before each test and stopped after it. load builds a ConfigLoader that appends every reply to
 * the shared replies list and waits for the first one, and version reads the value of config item
 * 25 from a reply. The tests check three things: that a key is obtained, that a call made with a
 * key the service has forgotten still gets its reply under a new key, and that a photo sent with
 * such a key arrives whole.
 */
package ixlanex.gmc.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixlanex.gmc.bus.dto.FConfigItemDTO;
import ixlanex.gmc.bus.fetch.ConfigLoader;
import ixlanex.gmc.bus.request2.PhotoUploadListener;
import ixlanex.gmc.bus.request2.PhotoUploadRequest;
import ixlanex.gmc.ddau.AppHost;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.util.AppManager;
import standin.WebService;

/** The app's own service calls against the web service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

	final Context context = RuntimeEnvironment.getApplication();
	final List<FConfigItemDTO> replies = new ArrayList<FConfigItemDTO>();

	@Before
	public void startService() throws Exception {
		WebService.start();
	}

	@After
	public void stopService() {
		WebService.stop();
	}

	@Test
	public void serverTimeServiceGetsAKeyAndABusCallGetsADecryptedReply() throws Exception {
		String key = new ServerTimeService(context).fetchServerTime();
		assertNotEquals(ServerTimeService.failValue, key);
		assertTrue(key.length() > 10);
		load(AppManager.getOrCreate(context).getSecureKey());
		assertEquals("1", version(replies.get(0)));
	}

	@Test
	public void aStaleKeyIsRefreshedAndTheCallRetried() throws Exception {
		String old = AppManager.getOrCreate(context).getSecureKey();
		// After forgetKeys the service no longer knows old, so a reply can only arrive once the
		// app has refreshed its key; the last check shows AppManager then holds a different key.
		WebService.forgetKeys();
		load(old);
		assertEquals("1", version(replies.get(0)));
		assertNotEquals(old, AppManager.getInstance().getSecureKey());
	}

	@Test
	public void aPhotoSentWithAStaleKeyIsSentWholeAgain() throws Exception {
		String old = AppManager.getOrCreate(context).getSecureKey();
		WebService.forgetKeys();
		List<PhotoDTO> photos = new ArrayList<PhotoDTO>();
		PhotoUploadRequest upload = new PhotoUploadRequest(context);
		upload.setListener((PhotoUploadListener) photos::add);
		upload.uploadPhoto(new ByteArrayInputStream(new byte[] {1, 2, 3}), 1, 1, 3, "", "a.jpg", 0, old);
		assertTrue(AppHost.until(() -> !photos.isEmpty(), 20000));
		com.google.gson.JsonArray stored = WebService.db().getAsJsonArray("Photos");
		// The stored Size of 3 matches the three bytes sent, so the record reflects the whole
		// payload sent again.
		assertEquals(3, stored.get(stored.size() - 1).getAsJsonObject().get("Size").getAsInt());
	}

	private void load(String key) throws Exception {
		ConfigLoader loader = new ConfigLoader(context);
		loader.setListener(replies::add);
		loader.loadConfig(key);
		assertTrue(AppHost.until(() -> !replies.isEmpty(), 20000));
	}

	private static String version(FConfigItemDTO config) {
		// Returns null when no item has ID 25, which makes the equality checks that use it fail.
		for (ixlanex.gmc.bus.dto.ConfigItemDTO item : config.getList())
			if (item.getID() == 25)
				return item.getValue();
		return null;
	}
}
