package ixlanex.gmc.ddau;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.WebService;

/**
 * Does the host's part for the tests and the start command: starts the web service stand-in,
 * opens the launcher activity that the manifest names, runs the main looper while the app's own
 * threads work, and opens each activity that the app starts.
 */
public final class AppHost {

	public static Activity current;

	public static Activity launch() throws Exception {
		standin.WebService.start();
		return openLauncher();
	}

	/** Opens the launcher activity in a fresh process: the app's singletons start anew. */
	public static Activity openLauncher() throws Exception {
		newProcess();
		Context app = RuntimeEnvironment.getApplication();
		return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the app and, on a first run, picks the first province, up to HomeActivity. */
	public static Activity home() throws Exception {
		launch();
		Activity next = follow(30000);
		if (next instanceof LocationListProvinceActivity) {
			android.widget.ListView list = (android.widget.ListView) next.findViewById(R.id.lv_list_province);
			list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
			next.findViewById(R.id.v_button_done).performClick();
			next = follow(30000);
		}
		return next;
	}

	/** Signs in through LoginActivity with a user of the stand-in's seed, then returns home. */
	public static Activity signIn(String user, String password) throws Exception {
		Activity home = home();
		Activity login = open(new Intent(home, ixlanex.gmc.ddau.login.LoginActivity.class));
		((TextView) login.findViewById(R.id.et_user_name)).setText(user);
		((TextView) login.findViewById(R.id.et_pass)).setText(password);
		login.findViewById(R.id.bt_login).performClick();
		if (!until(() -> ixlanex.gmc.util.UserAccountHelper.getInstance(home).isLoggedIn(), 30000))
			throw new AssertionError("not signed in: " + screen(login));
		return current = home;
	}

	@SuppressWarnings("unchecked")
	public static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		current = Robolectric.buildActivity(type, intent).setup().get();
		return current;
	}

	/** Runs the app until it starts another activity, which is opened and returned; null when the time is up. */
	public static Activity follow(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null)
				return open(next);
			Thread.sleep(20);
		}
		return null;
	}

	/** Hands a finished activity's result to the activity that started it for a result. */
	public static void result(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/** As a new process would: drops the app's singletons (key and database, account, place, home pages); stored files stay. */
	public static void newProcess() throws Exception {
		for (String name : new String[] {"util.AppManager", "util.UserAccountHelper", "util.LocationHelper", "bus.request2.UserViewBus",
				"ddau.home.NewsfeedFragment", "ddau.home.ServiceNewsfeedFragment", "ddau.home.NearbyMapFragment", "ddau.home.MapSearchFragment",
				"ddau.home.ThemeFragment", "ddau.home.MoreFragment"}) {
			java.lang.reflect.Field instance = Class.forName("ixlanex.gmc." + name).getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		java.lang.reflect.Field broadcasts = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
		broadcasts.setAccessible(true);
		broadcasts.set(null, null);
	}

	/** Runs the app until the condition holds (a view not there yet, or the stand-in's store being written, counts as not yet); false when the time is up. */
	public static boolean until(BooleanSupplier condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!holds(condition)) {
			if (System.currentTimeMillis() > end)
				return false;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		return true;
	}

	private static boolean holds(BooleanSupplier condition) {
		try {
			return condition.getAsBoolean();
		} catch (NullPointerException | java.util.ConcurrentModificationException notYet) {
			return false;
		}
	}

	/** Whether a user sees the view: shown, with a height, and within the window. */
	public static boolean onScreen(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return view.isShown() && view.getHeight() > 1 && at[1] + view.getHeight() > 0 && at[1] < view.getRootView().getHeight();
	}

	/** Scrolls the view's scroll views as a user would, until the view is in the window. */
	public static void scrollTo(View view) {
		view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity's class and the texts it shows. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder(activity.getClass().getName());
		texts(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(" | ").append(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	/** Adds count older tips on a place to the stand-in's store: "Old tip 0"..., IDs from 100, step ms apart. */
	public static void oldTips(int count, int place, int user, long step) {
		for (int k = 0; k < count; k++) {
			JsonObject tip = new JsonObject();
			tip.addProperty("ID", 100 + k);
			tip.addProperty("ObjectID", place);
			tip.addProperty("ObjectTypeID", 1);
			tip.addProperty("UserID", user);
			tip.addProperty("Text", "Old tip " + k);
			tip.addProperty("CreateDate", "/Date(" + (1700000000000L + k * step) + ")/");
			WebService.db().getAsJsonArray("Tips").add(tip);
		}
	}

	/** The device's gallery as the pickers query it: rows of small image files the test writes. */
	public static final class Gallery extends android.content.ContentProvider {
		static final java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
			android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {android.provider.MediaStore.Images.Media.DATA, android.provider.MediaStore.Images.Media._ID, android.provider.MediaStore.Images.Media.WIDTH});
			for (Object[] row : rows)
				c.addRow(row);
			return c;
		}

		@Override
		public String getType(android.net.Uri uri) {
			return null;
		}

		@Override
		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			return null;
		}

		@Override
		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Puts count small pictures in the device's gallery; their paths. */
	public static String[] gallery(int count) throws Exception {
		Gallery.rows.clear();
		String[] paths = new String[count];
		for (int k = 0; k < count; k++) {
			java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + k + ".jpg");
			java.io.FileOutputStream out = new java.io.FileOutputStream(f);
			android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
			paths[k] = f.getAbsolutePath();
			Gallery.rows.add(new Object[] {paths[k], k + 1, 400});
		}
		Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
		return paths;
	}
}
