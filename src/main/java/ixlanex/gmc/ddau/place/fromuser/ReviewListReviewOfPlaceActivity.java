/*
 * Lists the reviews of one place and lets the user open an options menu, a user-list popup, or
 * delete a review. onCreate reads the place from the intent, wires listeners, and uses
 * EXTRA_LIST_REVIEW_TYPE to choose both the listeners given to ReviewListReviewOfPlaceFragment and
 * the first request: ReviewBasicBus when the type is 1, ReviewBasicQuery otherwise. Each popup
 * shares the full-screen clickDetector overlay, and popupState records which popup is open so that
 * Back closes it before leaving. Deletion shows a progress dialog that hideLoading dismisses, and
 * results from launched screens are passed on to the list fragment.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.bus.fetch2.ReviewBasicQuery;
import ixlanex.gmc.bus.tip.ReviewActionBus;
import ixlanex.gmc.bus.tip.ReviewBasicBus;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.place.ReviewBasicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class ReviewListReviewOfPlaceActivity extends TrackedActivity {
	private String placeName;
	private int placeId;
	ReviewListReviewOfPlaceFragment listFragment;
	private TextView placeNameView;
	private View backButton;
	private View optionButton;
	View loadingView;
	private View clickDetector;
	private LinearLayout popupList;
	private TextView popupTitle;
	private ListUserFragment userListFragment;
	private FrameLayout popupMenu;
	private PopupOptionFragment optionFragment;
	private ProgressDialog deletingDialog;

	/**
	 * Defaults to 1; loadReviews sends 1 when it is 1 and 24 for any other value.
	 */
	private int fromType;

	private ReviewActionBus reviewActionBus;

	/**
	 * These are constant variables, so they can serve as switch labels in closePopup; they only
	 * need to be distinct.
	 */
	private final int modeNone = 0;
	private final int modeUserList = 3;
	private final int modeOption = 4;

	private int popupState;

	ReviewBasicBus reviewListRequest;

	ReviewBasicQuery reviewQuery;

	/**
	 * Reset to 0 in onCreate; every load request sends the current page with pageSize 5.
	 */
	int page;
	int pageSize = 5;
	List<ReviewBasicDTO> reviews;
	int unusedCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_list_review_of_place_activity);
		placeName = getIntent().getStringExtra("EXTRA_NAME_PLACE");
		placeId = getIntent().getIntExtra("EXTRA_ID_PLACE", 0);
		fromType = getIntent().getIntExtra("EXTRA_FROM", 1);
		backButton = findViewById(R.id.v_button_back);
		optionButton = findViewById(R.id.v_button_option);
		placeNameView = (TextView) findViewById(R.id.tv_place_name);
		clickDetector = findViewById(R.id.v_detect_click);
		popupList = (LinearLayout) findViewById(R.id.ll_popup_list_user);
		popupTitle = (TextView) findViewById(R.id.tv_title_popup);
		popupMenu = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
		loadingView = findViewById(R.id.v_loading);
		// The menu fragment must be present in the layout, or setListener below throws.
		optionFragment = (PopupOptionFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_popup_menu);
		backButton.setOnClickListener(new BackClickListener(this));
		optionButton.setOnClickListener(new EmptyClickListener(this));
		clickDetector.setOnClickListener(new ReviewListRefreshClickListener(
				this));
		optionFragment.setListener(new ReviewListPagerListener(this));
		placeNameView.setText(placeName);
		listFragment = (ReviewListReviewOfPlaceFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_list_review_of_place);
		// With no list fragment in the layout no list listeners are set, but loading below still
		// runs.
		if (listFragment != null) {
			if (getIntent().getIntExtra("EXTRA_LIST_REVIEW_TYPE", 1) == 1) {
				listFragment.setCountListener(new ReviewListLoadMoreListener(
						this));
				listFragment.setLoadMoreListener(new ReviewItemCallback(this));
			} else {
				listFragment
						.setCountListener(new ReviewListPagingListener(this));
				listFragment
						.setLoadMoreListener(new ReviewItemListener(this));
			}

		}
		page = 0;
		// The same type extra, defaulting to 1, picks the loader as well as the listeners above.
		if (getIntent().getIntExtra("EXTRA_LIST_REVIEW_TYPE", 1) == 1) {
			loadReviews();
		} else {
			loadPlaceReviews();
		}
		// Both popups start hidden, which leaves popupState at modeNone.
		hidePopups();
		hidePopupMenu();
	}

	/**
	 * A new query and callback are made for each call; a missing EXTRA_POINT is sent as 0.
	 */
	final void loadPlaceReviews() {
		reviewQuery = new ReviewBasicQuery(this);
		reviewQuery.setListener(new ReviewListLoadCallback(this));
		reviewQuery.loadReviews(
				placeId,
				page,
				pageSize,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				getIntent().getExtras().getInt("EXTRA_POINT"),
				AppManager.getInstance().getSecureKey());
	}

	private void hidePopups() {
		popupList.setVisibility(View.GONE);
		clickDetector.setVisibility(View.GONE);
		popupState = modeNone;
	}

	/**
	 * deletingDialog is null until deleteReview runs; the catch absorbs that case, so Back works
	 * before any deletion.
	 */
	final void hideLoading() {
		try {
			deletingDialog.dismiss();
		} catch (Exception ex) {

		}
	}

	/**
	 * Builds a new bus on each call, so a later page request does not reuse the previous listener.
	 */
	public final void loadReviews() {
		reviewListRequest = new ReviewBasicBus(this);
		reviewListRequest.setListener(new ReviewListMoreLoadCallback(this));
		reviewListRequest
				.fetchReviewBasic(
						placeId,
						fromType != 1 ? 24 : 1,
						page,
						pageSize,
						UserAccountHelper.getInstance(getApplicationContext()).userId,
						false, AppManager.getInstance().getSecureKey());
	}

	/**
	 * The tap position is truncated to whole pixels before the menu is placed; popupState is set
	 * so Back closes the menu.
	 */
	public final void showMenuOption(float y, int userId,
			PlaceBasicDTO userName, int objectType, boolean isOwnPlace) {
		popupMenu.setVisibility(View.VISIBLE);
		clickDetector.setVisibility(View.VISIBLE);
		popupState = modeOption;
		optionFragment.showAt(popupMenu, (int) y, userId, 3, userName,
				objectType, isOwnPlace);
	}

	/**
	 * The popup and its state are shown even if the user-list fragment is absent; when present, it
	 * is emptied and given a loader for this review and place before paging starts with 10.
	 */
	public final void showUserList(int reviewId) {
		popupList.setVisibility(View.VISIBLE);
		clickDetector.setVisibility(View.VISIBLE);
		TextView title = (TextView) popupList.findViewById(R.id.tv_title_popup);
		title.setText(getResources().getString(R.string.str_reviews));
		userListFragment = (ListUserFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_listuser);
		if (userListFragment != null) {
			userListFragment.showEmptyState();
			userListFragment.presenter = new FilteredUserLoader(
					userListFragment, reviewId, placeId, 3, true);
			userListFragment.updatePaging(10, true);
		}
		popupState = modeUserList;
	}

	/**
	 * The overlay is hidden too, because it exists only while a popup is open.
	 */
	public final void hidePopupMenu() {
		popupMenu.setVisibility(View.GONE);
		clickDetector.setVisibility(View.GONE);
		popupState = modeNone;
	}

	/**
	 * Closes only the popup that popupState records; with none open nothing changes.
	 */
	public final void closePopup() {
		switch (popupState) {
		case modeUserList:
			hidePopups();
			break;
		case modeOption:
			hidePopupMenu();
			break;
		case modeNone:
		default:
			break;
		}
	}

	/**
	 * The bus is created once and reused, but its listener is replaced on each delete. The
	 * indeterminate dialog stays up until hideLoading dismisses it.
	 */
	public final void deleteReview(int id) {
		if (reviewActionBus == null) {
			reviewActionBus = new ReviewActionBus(this);
		}
		reviewActionBus.setListener(new ReviewListActionCallback(this));
		deletingDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.str_deleting), true);
		reviewActionBus.submitReviewAction(id, UserAccountHelper
				.getInstance(getApplicationContext()).userId, AppManager
				.getOrCreate(getApplicationContext()).getSecureKey());

	}

	/**
	 * Request 0 with action code 1 removes the selected review; any other code, or request 2,
	 * applies the returned like changes. Other requests and cancelled results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		if (requestCode == 0 && resultCode == RESULT_OK) {
			if (result.getIntExtra("EXTRA_ACTION_RESULT_CODE", 0) == 1) {
				listFragment.clearList();
			} else {
				listFragment.applyLikeResult(result);
			}
		}
		if (requestCode == 2 && resultCode == RESULT_OK) {
			listFragment.applyLikeResult(result);
		}
	}

	/**
	 * A pending delete dialog is dismissed first; an open popup is then closed instead of leaving
	 * the screen.
	 */
	@Override
	public void onBackPressed() {
		hideLoading();
		if (popupState != modeNone) {
			closePopup();
		} else {
			super.onBackPressed();
		}
	}
}
