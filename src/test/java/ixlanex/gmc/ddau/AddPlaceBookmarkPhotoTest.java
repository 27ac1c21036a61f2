/*
 * Drives adding places, bookmark groups, photos and the avatar through AppHost against the
 * WebService, then checks the JSON collections the service stored. The tests share static helpers.
 * pick and text fill form fields, and row and last read records from a collection. field reads a
 * private field by reflection so a test can tell when a screen has loaded its data. myPlaces,
 * clickRow and bookmarkGroups open lists and act on their rows. After each test the service stops
 * and ImageCommentFragment's static picked images are cleared.
 */
package ixlanex.gmc.ddau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ixlanex.gmc.ddau.bookmark.BookmarkListObjectBookmarkActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.shareinfo.PlaceAddActivity;
import ixlanex.gmc.ddau.place.useradd.PlaceUserAddDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.user.UserListBookmarkActivity;
import ixlanex.gmc.ddau.user.UserListPlaceAddActivity;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.util.UserAccountHelper;
import standin.WebService;

/** Jobs 11, 12 and 21: adding a place, bookmarks, photos. */
@RunWith(RobolectricTestRunner.class)
public class AddPlaceBookmarkPhotoTest {

	@After
	public void stopService() {
		WebService.stop();
		// The picked images are static; the host never destroys the screens that held them.
		ImageCommentFragment.clearAll();
	}

	/**
	 * Clicks a field that opens a choice dialog and chooses the item at the given index in the
	 * latest alert; the field must show its dialog at once, or an older alert would be clicked.
	 */
	static void pick(Activity a, int field, int item) {
		a.findViewById(field).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(d).clickOnItem(item);
	}

	static void text(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	/** The first record of a collection of the stand-in's store that matches; null if none. */
	static JsonObject row(String coll, Predicate<JsonObject> p) {
		for (JsonElement e : WebService.db().getAsJsonArray(coll))
			if (p.test(e.getAsJsonObject()))
				return e.getAsJsonObject();
		return null;
	}

	/**
	 * The collection must be non-empty, because an empty array makes get(-1) throw.
	 */
	static JsonObject last(String coll) {
		JsonArray a = WebService.db().getAsJsonArray(coll);
		return a.get(a.size() - 1).getAsJsonObject();
	}

	/**
	 * A missing field makes get return null, so getAsInt throws.
	 */
	static int id(JsonObject x, String f) {
		return x.get(f).getAsInt();
	}

	/** Picks the gallery's first image (the newest) in the picker the activity shows and confirms it. */
	static void pickFirst(Activity a, int okButton) throws Exception {
		// The grid may not exist yet or may still be empty, so the check tests both before a cell
		// is clicked.
		assertTrue(AppHost.until(() -> a.findViewById(R.id.gridGallery) != null
				&& ((AdapterView<?>) a.findViewById(R.id.gridGallery)).getAdapter().getCount() > 0, 5000));
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.gridGallery);
		// Builds a fresh view for position 0 and passes it to performItemClick, which runs the
		// grid's item click listener; this selects the image before okButton confirms the choice.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		a.findViewById(okButton).performClick();
	}

	/**
	 * Only fields declared on the object's own class are found; otherwise NoSuchFieldException is
	 * thrown, which the until lambdas catch and read as not ready.
	 */
	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void addAPlaceWithAPhotoThenAnEditedCommentKeepsItsAmpersand() throws Exception {
		// Two images are put in the gallery first, and the picker takes the newest one.
		AppHost.gallery(2);
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		home.findViewById(R.id.ll_quick_add_place).performClick();
		Activity add = AppHost.follow(10000);
		assertTrue(add instanceof PlaceAddActivity);
		// Waiting for categories before filling the form means the category dialog below has items
		// to choose from.
		assertTrue(AppHost.until(() -> { try { return field(add, "categories") != null; } catch (Exception e) { return false; } }, 20000));
		text(add, R.id.et_place_name, "Bánh Cuốn Thanh Vân");
		// The city must be picked before the district; district item 1 is then stored as
		// DistrictID 2, as checked below.
		pick(add, R.id.et_city_name, 0);
		pick(add, R.id.et_district_name, 1);
		pick(add, R.id.et_category_name, 0);
		text(add, R.id.et_address, "14 Hàng Gà");
		text(add, R.id.et_open_hours, "06:00-11:00");
		View addImage = add.findViewById(R.id.bt_add_image);
		AppHost.scrollTo(addImage);
		assertTrue(AppHost.onScreen(addImage));
		addImage.performClick();
		pickFirst(add, R.id.btnGalleryOk);
		assertEquals(1, ImageCommentFragment.images.size());
		text(add, R.id.et_comment, "Quầy tráng bánh");
		add.findViewById(R.id.tv_post).performClick();
		// Once the screen finishes, the new place and its photo are read from the store;
		// ApproveStateID 2 is what this new place must carry.
		assertTrue(AppHost.until(add::isFinishing, 30000));

		JsonObject place = last("PlacesUser");
		assertEquals("Bánh Cuốn Thanh Vân", place.get("Name").getAsString());
		assertEquals(2, id(place, "DistrictID"));
		assertEquals(2, id(place, "ApproveStateID"));
		// The typed comment travels with the photo as its Description, and the photo's ObjectID
		// ties it to the new place.
		JsonObject photo = last("Photos");
		assertEquals(24, id(photo, "ObjectTypeID"));
		assertEquals(id(place, "ID"), id(photo, "ObjectID"));
		assertEquals("Quầy tráng bánh", photo.get("Description").getAsString());

		// The host never destroys the finished screen, whose onDestroy would clear the picked images.
		ImageCommentFragment.clearAll();
		// The user now has three added places, the two already stored plus this one; a long press
		// on row 0 and menu item 0 open this place's edit form.
		Activity places = myPlaces(home, 3);
		clickRow(((PullToRefreshListView) places.findViewById(R.id.lv_place_add)).getRefreshableView(), 0, true);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Activity edit = AppHost.follow(10000);
		assertTrue(AppHost.until(() -> { try { return field(edit, "categories") != null; } catch (Exception e) { return false; } }, 20000));
		// The edit screen loads the place's one existing photo back into the static image list
		// before the comment is changed.
		assertTrue(AppHost.until(() -> ImageCommentFragment.images.size() == 1, 20000));
		text(edit, R.id.et_comment, "Quầy tráng bánh & nước chấm");
		edit.findViewById(R.id.tv_post).performClick();
		assertTrue(AppHost.until(edit::isFinishing, 30000));
		// The comment with an ampersand must reach the same photo record unchanged; the record is
		// found by its ID.
		assertEquals("Quầy tráng bánh & nước chấm", row("Photos", x -> id(x, "ID") == id(photo, "ID")).get("Description").getAsString());
	}

	/** Opens the user's own profile and from it the list of places the user added. */
	static Activity myPlaces(Activity home, int count) throws Exception {
		// Opens user 1's profile directly and waits for the name to show before tapping the count
		// of added places.
		Activity profile = AppHost.open(new Intent(home, UserDetailActivity.class).putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, 1));
		assertTrue(AppHost.until(() -> "Lan Nguyen".equals(((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString()), 20000));
		profile.findViewById(R.id.ll_user_total_place_user_add).performClick();
		Activity places = AppHost.follow(10000);
		assertTrue(places instanceof UserListPlaceAddActivity);
		ListView list = ((PullToRefreshListView) places.findViewById(R.id.lv_place_add)).getRefreshableView();
		// Waits until exactly count data rows are shown, not counting the header.
		assertTrue(AppHost.until(() -> rows(list) == count, 20000));
		return places;
	}

	/** The rows of a pull-to-refresh list, below its header. */
	static int rows(ListView list) {
		// A list with no adapter yet counts as zero rows.
		return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount();
	}

	/**
	 * row is a data index, so the header count is added to get the list position. A long click
	 * calls the listener directly with the built view, while a plain click goes through
	 * performItemClick.
	 */
	static void clickRow(ListView list, int row, boolean longClick) {
		int position = row + list.getHeaderViewsCount();
		View v = list.getAdapter().getView(position, null, list);
		if (longClick)
			list.getOnItemLongClickListener().onItemLongClick(list, v, position, row);
		else
			list.performItemClick(v, position, row);
	}

	@Test
	public void myAddedPlacesOpenKeepAnEditedOpeningTimeAndOneIsDeleted() throws Exception {
		Activity places = myPlaces(AppHost.signIn("lan@example.com", "secret1"), 2);
		ListView list = ((PullToRefreshListView) places.findViewById(R.id.lv_place_add)).getRefreshableView();
		assertTrue(AppHost.screen(places).contains("Chè Bà Thìn"));
		// A plain tap on the first row opens the detail of that user-added place, which shows its
		// address.
		clickRow(list, 0, false);
		Activity detail = AppHost.follow(10000);
		assertTrue(detail instanceof PlaceUserAddDetailActivity);
		assertTrue(AppHost.until(() -> AppHost.screen(detail).contains("3 Hàng Bông"), 20000));

		// A long press opens a menu; item 0 edits the place and item 1 deletes it, as the later
		// steps use.
		clickRow(list, 0, true);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Activity edit = AppHost.follow(10000);
		assertTrue(edit instanceof PlaceAddActivity);
		assertTrue(AppHost.until(() -> { try { return field(edit, "categories") != null; } catch (Exception e) { return false; } }, 20000));
		text(edit, R.id.et_place_name, "Chè Bà Thìn Hàng Bông");
		text(edit, R.id.et_open_hours, "08:00-22:00");
		edit.findViewById(R.id.tv_post).performClick();
		assertTrue(AppHost.until(edit::isFinishing, 30000));
		// Handing back the edit result lets the list reload, after which the new name shows on
		// screen.
		AppHost.result(edit, places);
		assertEquals("Chè Bà Thìn Hàng Bông", row("PlacesUser", x -> id(x, "ID") == 1).get("Name").getAsString());
		assertEquals("08:00-22:00", row("PlacesUser", x -> id(x, "ID") == 1).get("OpenHour").getAsString());
		assertTrue(AppHost.until(() -> AppHost.screen(places).contains("Chè Bà Thìn Hàng Bông"), 5000));

		clickRow(list, 0, true);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// The delete is confirmed with the negative button of the latest alert.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// One row is left, and the first stored place, at index 0, stays in the store flagged
		// IsDeleted.
		assertTrue(AppHost.until(() -> rows(list) == 1, 20000));
		assertTrue(WebService.db().getAsJsonArray("PlacesUser").get(0).getAsJsonObject().get("IsDeleted").getAsBoolean());
	}

	/** The group in which the user keeps a bookmark of the object; 0 if not bookmarked. */
	static int bookmarkGroup(int user, int type, int object) {
		JsonObject b = row("Bookmarks", x -> id(x, "UserID") == user && id(x, "ObjectTypeID") == type && id(x, "ObjectID") == object);
		return b == null ? 0 : id(b, "BookMarkGroupID");
	}

	static boolean bookmarked(Activity placeDetail) {
		try {
			// The private place field is read by reflection, and any failure becomes an
			// AssertionError. This lets the method run inside until lambdas without a try block.
			return ((PlaceDTO) field(placeDetail, "place")).getIsBookmark();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the signed-in user's bookmark groups from the home menu, once that many have come. */
	private static Activity bookmarkGroups(Activity home, int count) throws Exception {
		home.findViewById(R.id.ll_menu_bookmark).performClick();
		Activity groups = AppHost.follow(10000);
		assertTrue(groups instanceof UserListBookmarkActivity);
		ListView list = (ListView) groups.findViewById(R.id.lv_list_bookmark_group);
		// The adapter is null until the groups have loaded, so it is checked before counting.
		assertTrue(AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 20000));
		return groups;
	}

	@Test
	public void bookmarkGroupsAreMadeFilledAndEmptied() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		assertTrue(AppHost.until(() -> UserAccountHelper.getInstance(home).profile != null, 20000));
		Activity groups = bookmarkGroups(home, 2);
		ListView list = (ListView) groups.findViewById(R.id.lv_list_bookmark_group);

		groups.findViewById(R.id.tv_add_bookmark_group).performClick();
		text(groups, R.id.et_input_title_group, "Quán quen");
		// Public is chosen and then Only me, so the last choice wins and the stored group must be
		// private.
		groups.findViewById(R.id.rb_public_all).performClick();
		groups.findViewById(R.id.rb_only_me).performClick();
		groups.findViewById(R.id.tv_button_add_group).performClick();
		// The new group is row 2, and its label shows its object count in parentheses, 0 for a new
		// group.
		assertTrue(AppHost.until(() -> list.getAdapter().getCount() == 3, 20000));
		assertEquals("Quán quen (0)", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_bookmark_group_name)).getText().toString());
		assertFalse(last("BookmarkGroups").get("IsPublic").getAsBoolean());

		// Moved: taken off the place's page, then bookmarked again into the new group.
		assertEquals(1, bookmarkGroup(1, 1, 2));
		// Place 2 starts in group 1; the first tap on the bookmark button removes the bookmark,
		// both in the store and in the screen's place.
		Activity place = AppHost.open(new Intent(home, PlaceDetailActivity.class).putExtra("EXTRA_PLACE_ID", 2));
		assertTrue(AppHost.until(() -> AppHost.screen(place).contains("Cà Phê Ba Đình"), 20000));
		place.findViewById(R.id.bt_bookmark).performClick();
		assertTrue(AppHost.until(() -> bookmarkGroup(1, 1, 2) == 0 && !bookmarked(place), 20000));
		// A second tap opens the group picker; choosing row 2, the new group, and confirming
		// stores the bookmark under group ID 4.
		place.findViewById(R.id.bt_bookmark).performClick();
		ListView pick = (ListView) place.findViewById(R.id.lv_list_bookmark_group);
		assertTrue(AppHost.until(() -> pick.getAdapter() != null && pick.getAdapter().getCount() == 3, 20000));
		pick.getAdapter().getView(2, null, pick).findViewById(R.id.iv_selected).performClick();
		place.findViewById(R.id.tv_add_bookmark).performClick();
		assertTrue(AppHost.until(() -> bookmarkGroup(1, 1, 2) == 4, 20000));

		// A fresh list of groups (this one still counts the moved place); emptied, a group shows none.
		Activity fresh = bookmarkGroups(home, 3);
		ListView again = (ListView) fresh.findViewById(R.id.lv_list_bookmark_group);
		// The first group is opened; it holds one object, which the long press and the negative
		// button then remove.
		again.performItemClick(again.getAdapter().getView(0, null, again), 0, 0);
		Activity objects = AppHost.follow(10000);
		assertTrue(objects instanceof BookmarkListObjectBookmarkActivity);
		ListView rows = (ListView) objects.findViewById(R.id.lv_list_object);
		assertTrue(AppHost.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 20000));
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(0, null, rows), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(AppHost.until(() -> rows.getAdapter().getCount() == 0, 20000));
		// The removed row was user 1's bookmark of object 1 with object type 8.
		assertEquals(0, bookmarkGroup(1, 8, 1));
		// Going back hands a result to the fresh group list, whose first group then shows a count
		// of 0.
		objects.onBackPressed();
		AppHost.result(objects, fresh);
		assertEquals("Yêu thích (0)", ((TextView) again.getAdapter().getView(0, null, again).findViewById(R.id.tv_bookmark_group_name)).getText().toString());

		// On the first group list, deleting the new group at row 2 with menu item 1 leaves two
		// groups and also removes the place bookmark it held.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(2, null, list), 2, 2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(AppHost.until(() -> list.getAdapter().getCount() == 2, 20000));
		assertEquals(0, bookmarkGroup(1, 1, 2));
	}

	@Test
	public void deletingAFoundGroupDeletesThatGroupNotTheFirst() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		assertTrue(AppHost.until(() -> UserAccountHelper.getInstance(home).profile != null, 20000));
		Activity groups = bookmarkGroups(home, 2);
		ListView list = (ListView) groups.findViewById(R.id.lv_list_bookmark_group);
		// Typing in the search field at once narrows the list to the one group that matches.
		text(groups, R.id.et_find_group, "Muốn");
		assertEquals(1, list.getAdapter().getCount());
		// Deleting row 0 of the narrowed list must remove the matched group, ID 2, and keep group
		// 1, which comes first in the full list.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(AppHost.until(() -> WebService.db().getAsJsonArray("BookmarkGroups").size() == 2, 20000));
		assertEquals(null, row("BookmarkGroups", x -> id(x, "ID") == 2));
		assertTrue(row("BookmarkGroups", x -> id(x, "ID") == 1) != null);
		assertTrue(AppHost.until(() -> list.getAdapter().getCount() == 0, 5000));
	}

	@Test
	public void placePhotosAreLikedDescribedAndPosted() throws Exception {
		AppHost.gallery(1);
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		Activity place = AppHost.open(new Intent(home, PlaceDetailActivity.class).putExtra("EXTRA_PLACE_ID", 1));
		View photos = place.findViewById(R.id.ll_fragment_list_image_by_user);
		// Waits for the view-more button to appear inside the photo fragment before clicking it.
		assertTrue(AppHost.until(() -> photos.findViewById(R.id.bt_view_more) != null, 20000));
		photos.findViewById(R.id.bt_view_more).performClick();
		Activity grid = AppHost.follow(10000);
		assertTrue(grid instanceof ImageGridActivity);
		GridView cells = (GridView) grid.findViewById(R.id.grid);
		// Place 1 has two photos; the image in cell 1 opens the slider on the photo whose caption
		// is checked below.
		assertEquals(2, cells.getAdapter().getCount());
		cells.getAdapter().getView(1, null, cells).findViewById(R.id.image).performClick();
		Activity slider = AppHost.follow(10000);
		assertTrue(slider instanceof ImageSliderActivity);
		assertTrue(AppHost.screen(slider).contains("Mặt tiền quán"));

		slider.findViewById(R.id.tv_like).performClick();
		// A like in the slider is stored for user 1 against object type 5 and photo 2, with the
		// Funny flag set.
		assertTrue(AppHost.until(() -> row("Likes", x -> id(x, "ObjectTypeID") == 5 && id(x, "ObjectID") == 2 && id(x, "UserID") == 1
				&& x.get("Funny").getAsBoolean()) != null, 20000));
		// Menu item 0 of the edit icon edits the caption; the agree button saves it to photo 2,
		// and the slider then shows the new text.
		slider.findViewById(R.id.iv_slider_edit_image).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The result of until is not asserted here; if the field never appears, the text call
		// below fails.
		AppHost.until(() -> slider.findViewById(R.id.et_image_slider_edit_description) != null, 5000);
		text(slider, R.id.et_image_slider_edit_description, "Mặt tiền buổi sáng");
		slider.findViewById(R.id.tv_image_slider_edit_agree).performClick();
		assertTrue(AppHost.until(() -> "Mặt tiền buổi sáng".equals(row("Photos", x -> id(x, "ID") == 2).get("Description").getAsString()), 20000));
		assertTrue(AppHost.until(() -> AppHost.screen(slider).contains("Mặt tiền buổi sáng"), 5000));
		// Menu item 1 deletes the photo once the negative button confirms; the counter drops to
		// 1/1 and photo 2 leaves the store.
		slider.findViewById(R.id.iv_slider_edit_image).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(AppHost.until(() -> "1/1".equals(((TextView) slider.findViewById(R.id.tv_count_photo_slider)).getText().toString()), 20000));
		assertEquals(null, row("Photos", x -> id(x, "ID") == 2));

		// Posting from the grid works like this: one picked image with a comment is previewed in
		// the slider, confirmed with done, and then posted.
		grid.findViewById(R.id.bt_post_image).performClick();
		Activity post = AppHost.follow(10000);
		assertTrue(post instanceof PostImageActivity);
		post.findViewById(R.id.bt_add_image).performClick();
		pickFirst(post, R.id.btnGalleryOk);
		text(post, R.id.et_comment, "Tô phở đầy đặn");
		post.findViewById(R.id.ib_comment).performClick();
		Activity preview = AppHost.follow(10000);
		assertTrue(preview instanceof ImageSliderActivity);
		assertTrue(AppHost.screen(preview).contains("Tô phở đầy đặn"));
		preview.findViewById(R.id.tv_done).performClick();
		post.findViewById(R.id.tv_post_image).performClick();
		assertTrue(AppHost.until(() -> last("Photos").get("Description").getAsString().equals("Tô phở đầy đặn"), 20000));
		// The posted photo belongs to object 1 with object type 1, the place whose grid it came
		// from.
		assertEquals(1, id(last("Photos"), "ObjectTypeID"));
		assertEquals(1, id(last("Photos"), "ObjectID"));
	}

	@Test
	public void anAvatarIsPickedFromTheGallery() throws Exception {
		// gallery returns the paths of the images it made; paths[1] is checked against the
		// picker's result at the end.
		String[] paths = AppHost.gallery(2);
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		Activity profile = AppHost.open(new Intent(home, UserDetailActivity.class).putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, 1));
		assertTrue(AppHost.until(() -> "Lan Nguyen".equals(((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString()), 20000));
		profile.findViewById(R.id.iv_user_avatar).performClick();
		// Tapping the avatar opens a menu whose item 0 starts the gallery picker.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Activity pick = AppHost.follow(10000);
		assertTrue(pick instanceof ImageGalleryActivity);
		// In this picker the confirm button is tv_agree, not btnGalleryOk.
		pickFirst(pick, R.id.tv_agree);
		assertTrue(AppHost.until(pick::isFinishing, 20000));
		JsonObject photo = last("Photos");
		assertEquals(2, id(photo, "ObjectTypeID"));
		JsonObject lan = WebService.db().getAsJsonArray("Users").get(0).getAsJsonObject();
		// The avatar is stored as a photo with object type 2, and the user's AvatarPhoto then
		// holds that photo's link.
		assertEquals(photo.get("ImageLink").getAsString(), lan.get("AvatarPhoto").getAsString());
		// The picker lists the newest image first.
		assertEquals(paths[1], shadowOf(pick).getResultIntent().getStringExtra("result"));
	}

	@Test
	public void aPlaceNeedsANameAndACityFirstAndAnApprovedPlaceStays() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		home.findViewById(R.id.ll_quick_add_place).performClick();
		Activity add = AppHost.follow(10000);
		// With no name the post is refused by a toast, and a district picked before a city is
		// refused too; the store still has its two places.
		add.findViewById(R.id.tv_post).performClick();
		assertEquals("You cannot leave the place name empty.", ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.et_district_name).performClick();
		assertEquals("Please select city first.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, WebService.db().getAsJsonArray("PlacesUser").size());

		Activity places = myPlaces(home, 2);
		ListView list = ((PullToRefreshListView) places.findViewById(R.id.lv_place_add)).getRefreshableView();
		// Row 1 is an approved place, so the long press only shows a toast; the latest alert is
		// still the same object, which shows that no menu opened.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		clickRow(list, 1, true);
		assertEquals("This place was approved.", ShadowToast.getTextOfLatestToast());
		assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aGroupNeedsATitleAndAPostNeedsAPhoto() throws Exception {
		Activity home = AppHost.signIn("lan@example.com", "secret1");
		assertTrue(AppHost.until(() -> UserAccountHelper.getInstance(home).profile != null, 20000));
		home.findViewById(R.id.ll_menu_bookmark).performClick();
		Activity groups = AppHost.follow(10000);
		groups.findViewById(R.id.tv_add_bookmark_group).performClick();
		// An empty title is refused in a dialog before any request is sent, and the three stored
		// groups stay as they are.
		groups.findViewById(R.id.tv_button_add_group).performClick();
		assertEquals("Title must be longer than 1 characters", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(3, WebService.db().getAsJsonArray("BookmarkGroups").size());

		Activity place = AppHost.open(new Intent(home, PlaceDetailActivity.class).putExtra("EXTRA_PLACE_ID", 1));
		View photos = place.findViewById(R.id.ll_fragment_list_image_by_user);
		assertTrue(AppHost.until(() -> photos.findViewById(R.id.bt_post_image) != null, 20000));
		photos.findViewById(R.id.bt_post_image).performClick();
		Activity post = AppHost.follow(10000);
		assertTrue(post instanceof PostImageActivity);
		// Posting with no picked image shows a dialog and keeps the screen open.
		post.findViewById(R.id.tv_post_image).performClick();
		assertEquals("You do not have any photos to upload.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(post.isFinishing());
	}
}
