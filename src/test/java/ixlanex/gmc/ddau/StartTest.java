/*
 * Robolectric tests of the app's start: the splash, the first choice of a province, the asset
 * database and the prompt raised from the config. Each test begins at AppHost.launch or
 * AppHost.openLauncher and moves screen by screen with AppHost.follow, whose argument is a wait in
 * milliseconds. The checks look at the screens reached, the secure key in AppManager, the province
 * name in LocationHelper and the DAO contents. WebService is stopped after every test, so its data
 * and any edits to it do not carry into the next test.
 */
package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ixlanex.gmc.database.DistrictDao;
import ixlanex.gmc.database.FacilityDao;
import ixlanex.gmc.database.ProductKindDao;
import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.database.PurposeDao;
import ixlanex.gmc.database.SubCategoryCache;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.more.SettingGeneralActivity;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;
import standin.WebService;

/** Jobs 1, 2 and 24: the start from the launcher, the province, the asset database. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void stopService() {
		// Runs after each test, including the one that rewrites a Config entry before launching,
		// so the next test starts without that service state.
		WebService.stop();
	}

	@Test
	public void firstRunGetsKeyAndConfigThenAsksForTheProvince() throws Exception {
		Activity splash = AppHost.launch();
		assertTrue(splash instanceof SplashScreenActivity);
		Activity next = AppHost.follow(30000);
		assertTrue(next instanceof LocationListProvinceActivity);
		// The key must be neither empty nor "Fail". "Fail" is the value the test without the
		// service reads, so these two checks show that the key came from WebService.
		assertFalse(AppManager.getInstance().getSecureKey().isEmpty());
		assertFalse("Fail".equals(AppManager.getInstance().getSecureKey()));
		assertTrue(AppHost.screen(next).contains("Hà Nội"));
	}

	@Test
	public void choosingAProvinceSavesItAndALaterStartOpensHome() throws Exception {
		AppHost.launch();
		Activity provinces = AppHost.follow(30000);
		EditText search = (EditText) provinces.findViewById(R.id.et_find_province);
		// Setting the text filters the list; the test expects "da" to leave only Đà Nẵng, so
		// matching is expected to ignore case and diacritics.
		search.setText("da");
		ListView list = (ListView) provinces.findViewById(R.id.lv_list_province);
		assertEquals(1, list.getAdapter().getCount());
		// The row view is built from the adapter at position 0, the only row left after filtering,
		// and passed to performItemClick.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		provinces.findViewById(R.id.v_button_done).performClick();
		assertTrue(AppHost.follow(30000) instanceof HomeActivity);
		assertEquals("Đà Nẵng", LocationHelper.getInstance(provinces).getProvinceName());

		// A second launch with the province already saved is expected to skip the province list
		// and land on HomeActivity.
		AppHost.launch();
		assertTrue(AppHost.follow(30000) instanceof HomeActivity);

		// opened to change the province, done saves it and goes back
		Activity change = AppHost.open(new android.content.Intent(provinces, LocationListProvinceActivity.class)
				.putExtra("EXTRA_FLAG_SELECT_PROVINCE_FIRST", false));
		ListView cities = (ListView) change.findViewById(R.id.lv_list_province);
		// In the unfiltered list of this new screen, position 1 is Hồ Chí Minh, as the later
		// province-name check shows.
		cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
		change.findViewById(R.id.v_button_done).performClick();
		assertTrue(change.isFinishing());
		assertEquals("Hồ Chí Minh", LocationHelper.getInstance(change).getProvinceName());

		Activity settings = AppHost.open(new android.content.Intent(provinces, SettingGeneralActivity.class));
		// Clicking the city field is expected to show the province list on the settings screen
		// itself, so lv_list_province is looked up there; position 0 is Hà Nội.
		settings.findViewById(R.id.et_gs_city_name).performClick();
		ListView all = (ListView) settings.findViewById(R.id.lv_list_province);
		all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
		settings.findViewById(R.id.tv_gs_save).performClick();
		assertEquals("Hà Nội", LocationHelper.getInstance(settings).getProvinceName());
	}

	@Test
	public void assetDatabaseIsCopiedAndRead() throws Exception {
		AppHost.launch();
		// The copied asset database holds four provinces; the first one is also used to check that
		// its districts are not empty.
		assertEquals(4, ProvinceDao.getAll().size());
		assertFalse(DistrictDao.getByProvinceId(ProvinceDao.getAll().get(0).getID()).isEmpty());
		assertFalse(FacilityDao.getAll().isEmpty());
		assertFalse(PurposeDao.getAll().isEmpty());
		assertFalse(ProductKindDao.getAll().isEmpty());
		assertFalse(SubCategoryCache.getAll().isEmpty());
	}

	@Test
	public void aNewerVersionInTheConfigAsksToUpdate() throws Exception {
		// The service is started before launch so that its data can be changed before the app
		// reads the config.
		WebService.start();
		// Sets Value "99" on the Config entry with ID 25; the rest of the config is left as it is.
		for (com.google.gson.JsonElement item : WebService.db().getAsJsonArray("Config"))
			if (((JsonObject) item).get("ID").getAsInt() == 25)
				((JsonObject) item).addProperty("Value", "99");
		AppHost.launch();
		// Waits up to 30 s for any alert dialog, then checks that it is showing and that the app
		// is still on the splash instead of moving on.
		assertTrue(AppHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 30000));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(AppHost.current instanceof SplashScreenActivity);
	}

	@Test
	public void withoutTheServiceTheSplashStillMovesOn() throws Exception {
		// openLauncher is used without starting WebService, so no key can be fetched and the key
		// reads "Fail"; the splash must still finish and open the province list.
		Activity splash = AppHost.openLauncher();
		assertEquals("Fail", AppManager.getInstance().getSecureKey());
		assertTrue(AppHost.follow(30000) instanceof LocationListProvinceActivity);
		assertTrue(splash.isFinishing());
	}
}
