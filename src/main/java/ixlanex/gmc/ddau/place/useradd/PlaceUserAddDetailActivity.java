/*
 * Shows the detail screen of a place a user added, reusing the general place detail layout with
 * the image, related-place, highlight, tip, rating and review sections hidden at start. onCreate
 * wires views, fragments and this package's listener classes, then loads the place from the
 * EXTRA_PLACE_USER_ID extra. PlaceUserLoadListener builds placeDto from the result and starts the
 * photo and review loads, whose listeners call back into this activity. The package-private fields
 * are the state those listeners share. popupState records the popup opened last, which hidePopup,
 * the back key and the click-blocking layer close. Scrolling moves the background image and slides
 * the quick-post panel.
 */
package ixlanex.gmc.ddau.place.useradd;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.bus.fetch.PlaceUserLoader;
import ixlanex.gmc.bus.fetch2.PhotoRequester;
import ixlanex.gmc.bus.tip.ReviewActionBus;
import ixlanex.gmc.bus.tip.ReviewBasicBus;
import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.ddau.place.PlaceDetailFragment;
import ixlanex.gmc.ddau.place.PlaceMapFragment;
import ixlanex.gmc.ddau.place.QuickPostFragment;
import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewListReviewOfPlaceActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewListReviewOfPlaceFragment;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.dto.PlaceUserDTOExtend;
import ixlanex.gmc.dto.place.ReviewBasicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class PlaceUserAddDetailActivity extends FragmentActivity {
	private QuickPostFragment quickPostFragment;
	/**
	 * Taken from the layout in onCreate; the load listeners call it directly, so it must be in
	 * place before any load callback arrives.
	 */
	PlaceDetailFragment placeDetailFragment;
	/**
	 * Created by the first showMap call and reused afterwards; MapRemoveListener removes it from
	 * the screen when a place is tapped.
	 */
	PlaceMapFragment mapFragment;
	/**
	 * Replaced by a new fragment on each showReviews call and null until the first non-empty
	 * review load, which PlaceUserLoadListener checks before loading reviews.
	 */
	ReviewListReviewOfPlaceFragment reviewListFragment;
	LinearLayout reviewListLayout;
	ImageView backgroundImage;
	ScrollView mainScroll;

	private View backButton;
	private LinearLayout optionLayout;
	private PopupOptionFragment popupOptionFragment;

	private TextView viewReviewButton;
	private LinearLayout ratingLayout;
	private View preventClickLayer;
	private LinearLayout totalValueLayout;
	private LinearLayout ratingDetailLayout;
	private LinearLayout userListLayout;
	private ListUserFragment listUserFragment;
	private FrameLayout menuOptionLayout;
	private LinearLayout selectBookmarkLayout;
	private LinearLayout createBookmarkLayout;
	/**
	 * Resolved once, during class initialization, through the application context, so that context
	 * must exist before this class is first touched.
	 */
	public static final String NOT_APPROVED_MESSAGE = AplicationDDAU.getAppContext().getResources().getString(R.string.str_the_place_is_not_approved_You_can_only_write_review);
	/**
	 * Created on the first scroll; when it finishes, SlidePanelListener snaps the quick-post panel
	 * into place.
	 */
	public RepeatTimer scrollAnimator;
	/**
	 * Difference between the current scroll offset and lastScrollY; it drives how far the panel
	 * moves.
	 */
	public int scrollDelta;
	public int lastScrollY;
	/**
	 * Holds one of the STATE_ constants below; hidePopup uses it to pick the layout to hide, and
	 * onBackPressed treats STATE_NONE as nothing to close.
	 */
	private int popupState;
	private final int STATE_NONE = 0;
	private final int STATE_TOTAL_VALUE = 1;
	private final int STATE_RATING_DETAIL = 2;
	private final int STATE_USER_LIST = 3;
	private final int STATE_MENU_OPTION = 4;
	private final int STATE_SELECT_BOOKMARK = 5;
	private final int STATE_CREATE_BOOKMARK = 6;
	private LinearLayout imageByUserLayout;
	private LinearLayout relatedPlaceLayout;
	private LinearLayout reviewHighlightLayout;
	private LinearLayout tipListLayout;
	PhotoRequester photoLoader;
	/**
	 * Last list delivered by ReviewListListener, including an empty one.
	 */
	protected List<ReviewBasicDTO> reviews;
	private ReviewBasicBus reviewLoader;
	private RelativeLayout quickPostLayout;
	private int placeUserId;
	/**
	 * Set by deleteReview and closed by ReviewListListener once the reload after a deletion
	 * arrives.
	 */
	Dialog progressDialog;
	/**
	 * Built by PlaceUserLoadListener from placeUserDto and null until the place loads, so every
	 * method that reads its ID or name depends on that load finishing first.
	 */
	PlaceDTO placeDto;

	PlaceUserDTOExtend placeUserDto;
	
	/**
	 * Creates the map fragment only once; each call hands it the new places and swaps it into
	 * ll_map_for_detail.
	 */
	void showMap(final List places) {
		if (mapFragment == null) {
			mapFragment = new PlaceMapFragment();
			mapFragment.setPlaceSelectedListener(new MapRemoveListener(this));
		}
		mapFragment.setPlaces(places);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.ll_map_for_detail, mapFragment);
		// Putting the map on the back stack makes the back key remove it first, and it makes
		// onBackPressed skip loader cleanup while the map is shown.
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
	/**
	 * Each hide method hides its own layout and the click-blocking layer, then resets popupState
	 * to STATE_NONE.
	 */
	private void hideTotalValue() {
		totalValueLayout.setVisibility(View.GONE);
		preventClickLayer.setVisibility(View.GONE);
		popupState = STATE_NONE;
	}

	private void hideRatingDetail() {
		ratingDetailLayout.setVisibility(View.GONE);
		preventClickLayer.setVisibility(View.GONE);
		popupState = STATE_NONE;
	}

	private void hideUserList() {
		userListLayout.setVisibility(View.GONE);
		preventClickLayer.setVisibility(View.GONE);
		popupState = STATE_NONE;
	}

	private void hideSelectBookmark() {
		selectBookmarkLayout.setVisibility(View.GONE);
		preventClickLayer.setVisibility(View.GONE);
		popupState = STATE_NONE;
	}

	private void hideCreateBookmark() {
		createBookmarkLayout.setVisibility(View.GONE);
		preventClickLayer.setVisibility(View.GONE);
		popupState = STATE_NONE;
	}

	/**
	 * Snaps the panel to y 0 or to the panel height, split at half the height: with a 200-pixel
	 * panel, y 90 snaps to 0 and y 100 snaps to 200.
	 */
	public final void updateQuickPostPosition() {
		if (quickPostLayout.getY() < quickPostFragment.getView().getHeight() / 2) {
			quickPostLayout.setY(0);
		} else {
			quickPostLayout.setY(quickPostFragment.getView().getHeight());
		}
	}

	/**
	 * The cast drops the fraction of the rating, so 3.7 is passed as 3.
	 */
	public final void showMenuOption(final float rating, final int reviewId,
			final PlaceBasicDTO placeInfo, final int userId, final Boolean userRated) {
		menuOptionLayout.setVisibility(View.VISIBLE);
		preventClickLayer.setVisibility(View.VISIBLE);
		popupState = STATE_MENU_OPTION;
		popupOptionFragment.showAt(menuOptionLayout, (int) rating, reviewId,
				3, placeInfo, userId, userRated);
	}
	
	/**
	 * Moves the quick-post panel in step with the scroll and restarts the timer whose finish snaps
	 * it.
	 */
	public final void onScrolled(final int y) {
		// On the first call the timer is created and started; on this and every later call it is
		// then stopped and started again.
		if (scrollAnimator == null) {
			scrollAnimator = new RepeatTimer(300, 200);
			scrollAnimator.listener = new SlidePanelListener(this);
			scrollAnimator.start();
		}
		scrollAnimator.stop();
		scrollDelta = y - lastScrollY;
		// Shifts the panel by the scroll delta scaled by panel height times 8 over screen height,
		// clamped to 0..height. For example, with a panel height of 200, a screen height of 1600
		// and a scroll from 100 to 110, the shift is 10*200*8/1600 = 10, so y 50 becomes 60 and y
		// 195 is clamped to 200.
		float dY = Math.min(
				Math.max(
						quickPostLayout.getY()
								+ scrollDelta
								* quickPostFragment.getView().getHeight()
								* 8 / ScreenUtils.screenHeight, 0),
				quickPostFragment.getView().getHeight());
		quickPostLayout.setY(dY);
		lastScrollY = y;
		scrollAnimator.start();
	}
	
	/**
	 * Builds a new list fragment on each call and puts it in place of the old one; review taps and
	 * ratings go to ReviewItemListener.
	 */
	public final void showReviews(final List<ReviewBasicDTO> reviews) {
		reviewListFragment = new ReviewListReviewOfPlaceFragment();
		reviewListFragment.setReviews(reviews);
		reviewListFragment.setLoadMoreListener(new ReviewItemListener(this));
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.ll_fragment_list_review, reviewListFragment);
		transaction.commit();
	}

	/**
	 * Created on the first deletion and reused after that.
	 */
	private ReviewActionBus reviewActionBus;

	/**
	 * Uses request code 1; onActivityResult answers a successful result by reloading reviews and
	 * adding 1 to the first total.
	 */
	public final void openReviewCreate(final PlaceDTO place) {
		final Intent intent = new Intent(PlaceUserAddDetailActivity.this,
				ReviewCreate_EditReviewActivity.class);
		intent.putExtra("Type", 1);
		intent.putExtra("EXTRA_FROM", 2);
		intent.putExtra("EXTRA_PLACE_INFO", place.getBasicInfo());
		intent.putExtra("EXTRA_IS_USER_PLACE", true);
		startActivityForResult(intent, 1);
	}
	
	/**
	 * Creates a new bus on each call and sends its result to ReviewListListener; it reads
	 * placeDto, so it may only run after the place has loaded.
	 */
	public final void loadReviews() {
		reviewLoader = new ReviewBasicBus(this);
		reviewLoader.setListener(new ReviewListListener(this));
		reviewLoader.fetchReviewBasic(placeDto.getID(),
				24, 0, 3,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				false, AppManager.getInstance().getSecureKey());
	}
	
	/**
	 * Shows the popup even when the list fragment is absent, and popupState is set either way. The
	 * filtered loader is installed as presenter before updatePaging so paging uses it.
	 */
	public final void showUserList(final int userId) {
		userListLayout.setVisibility(View.VISIBLE);
		preventClickLayer.setVisibility(View.VISIBLE);
		final TextView title = (TextView) userListLayout
				.findViewById(R.id.tv_title_popup);
		title.setText(getResources().getString(R.string.str_people_who_write_review));
		listUserFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);
		if (listUserFragment != null) {
			listUserFragment.showEmptyState();
			listUserFragment.presenter = new FilteredUserLoader(listUserFragment,
					userId, placeDto.getID(), 3, true);
			listUserFragment.updatePaging(2, true);
		}
		popupState = STATE_USER_LIST;
	}

	/**
	 * Opens the separate review list screen for this place by its name and id.
	 */
	public final void openReviewList() {
		final Intent intent = new Intent(PlaceUserAddDetailActivity.this,
				ReviewListReviewOfPlaceActivity.class);
		intent.putExtra("EXTRA_NAME_PLACE", placeDto.getName());
		intent.putExtra("EXTRA_ID_PLACE", placeDto.getID());
		intent.putExtra("EXTRA_LIST_REVIEW_TYPE", 1);
		intent.putExtra("EXTRA_POINT", -1);
		intent.putExtra("EXTRA_FROM", 2);
		startActivity(intent);
	}
	
	/**
	 * The listener is set again on every call because the bus is shared. The progress dialog opens
	 * before the request and is closed by ReviewListListener after DeleteReviewListener's reload.
	 */
	public final void deleteReview(final int reviewId) {
		if (reviewActionBus == null) {
			reviewActionBus = new ReviewActionBus(this);
		}
		reviewActionBus.setListener(new DeleteReviewListener(this));
		progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.str_deleting), true);
		reviewActionBus.submitReviewAction(
				reviewId,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}
	
	/**
	 * STATE_NONE or any other value matches no case, so nothing is hidden.
	 */
	public final void hidePopup() {
		switch (popupState) {
		case STATE_TOTAL_VALUE:
			hideTotalValue();
			break;
		case STATE_RATING_DETAIL:
			hideRatingDetail();
			break;
		case STATE_USER_LIST:
			hideUserList();
			break;
		case STATE_MENU_OPTION:
			hideMenuOption();
			break;
		case STATE_SELECT_BOOKMARK:
			hideSelectBookmark();
			break;
		case STATE_CREATE_BOOKMARK:
			hideCreateBookmark();
			break;
		default:
			break;
		}
	}
	
	
	public final void hideMenuOption() {
		menuOptionLayout.setVisibility(View.GONE);
		preventClickLayer.setVisibility(View.GONE);
		popupState = STATE_NONE;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0: a hot review is ignored; result code 1 reloads the reviews and subtracts 1
		// from the first total, and any other code applies the like result to the current list.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			final int code = data.getIntExtra("EXTRA_ACTION_RESULT_CODE", 0);
			final boolean isHot = data
					.getBooleanExtra("EXTRA_REVIEW_IS_HOT", false);
			if (!isHot) {
				if (code == 1) {
					loadReviews();
					placeDetailFragment.updateTotals(-1, 0, 0);
				} else {
					reviewListFragment.applyLikeResult(data);
				}
			}
		}
		// Request 1 comes back from openReviewCreate, so a review was added.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loadReviews();
			placeDetailFragment.updateTotals(1, 0, 0);
		}
		// Request 2 passes the returned data to the current list fragment as a like result.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			reviewListFragment.applyLikeResult(data);
		}
	}

	@Override
	public void onBackPressed() {
		// With a popup open, the back key only closes it and the activity stays.
		if (popupState == STATE_NONE) {
			// Cleanup runs only when no fragment is on the back stack, because with the map shown,
			// super pops the map instead of leaving.
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				if (photoLoader != null) {
					photoLoader.clear();
				}
				if (reviewLoader != null) {
					reviewLoader.clearListener();
				}
			}
			super.onBackPressed();
		} else {
			hidePopup();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_detail_activity);

		backButton = findViewById(R.id.ll_button_back);
		optionLayout = (LinearLayout) findViewById(R.id.ll_place_detail_option);
		backgroundImage = (ImageView) findViewById(R.id.iv_place_background_image);
		mainScroll = (ScrollView) findViewById(R.id.sv_detail_main_scroll);
		imageByUserLayout = (LinearLayout) findViewById(R.id.ll_fragment_list_image_by_user);
		relatedPlaceLayout = (LinearLayout) findViewById(R.id.ll_fragment_list_related_place);
		reviewHighlightLayout = (LinearLayout) findViewById(R.id.ll_list_review_highlight);
		reviewListLayout = (LinearLayout) findViewById(R.id.ll_list_review);
		tipListLayout = (LinearLayout) findViewById(R.id.ll_list_tip);
		imageByUserLayout.setVisibility(View.GONE);
		relatedPlaceLayout.setVisibility(View.GONE);
		reviewHighlightLayout.setVisibility(View.GONE);
		reviewListLayout.setVisibility(View.GONE);
		tipListLayout.setVisibility(View.GONE);
		viewReviewButton = (TextView) findViewById(R.id.tv_button_view_review);
		ratingLayout = (LinearLayout) findViewById(R.id.ll_review_rating);
		ratingLayout.setVisibility(View.GONE);
		preventClickLayer = findViewById(R.id.v_prevent_click_under_layer);
		totalValueLayout = (LinearLayout) findViewById(R.id.ll_popup_total_value);
		ratingDetailLayout = (LinearLayout) findViewById(R.id.ll_popup_rating_detail);
		userListLayout = (LinearLayout) findViewById(R.id.ll_popup_list_user);
		menuOptionLayout = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
		selectBookmarkLayout = (LinearLayout) findViewById(R.id.ll_popup_select_group_bookmark);
		createBookmarkLayout = (LinearLayout) findViewById(R.id.ll_popup_create_group_bookmark);
		// These calls come after every popup layout and preventClickLayer have been found, since
		// each one uses them; together they leave popupState at STATE_NONE.
		hideTotalValue();
		hideRatingDetail();
		hideUserList();
		hideMenuOption();
		hideSelectBookmark();
		hideCreateBookmark();
		quickPostLayout = (RelativeLayout) findViewById(R.id.rl_quick_post);
		placeDetailFragment = (PlaceDetailFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info);
		popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_popup_menu);
		quickPostFragment = (QuickPostFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_quick_post);
		// The listeners are attached only after the fragments are found, because
		// popupOptionFragment and quickPostFragment are used at once.
		backButton.setOnClickListener(new BackClickListener(this));
		optionLayout.setOnClickListener(new OptionClickListener(this));
		viewReviewButton.setOnClickListener(new ViewReviewClickListener(this));
		preventClickLayer.setOnClickListener(new PopupDismissClickListener(this));
		popupOptionFragment.setListener(new PopupOptionListener(this));
		mainScroll.getViewTreeObserver().addOnScrollChangedListener(
				new ScrollChangeListener(this));
		quickPostFragment.setListener(new QuickPostListener(this));
		// Falls back to -1 when the extra is missing, and that value goes to the loader as is.
		placeUserId = getIntent().getIntExtra("EXTRA_PLACE_USER_ID", -1);
		final PlaceUserLoader placeUserLoader = new PlaceUserLoader(
				getApplicationContext());
		placeUserLoader.setCallback(new PlaceUserLoadListener(this));
		placeUserLoader.loadPlaceUser(placeUserId, AppManager.getInstance().getSecureKey());
	}

}
