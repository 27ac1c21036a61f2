/*
 * Lists a place's tips page by page in TipListTipOfPlaceFragment and adds two overlays, a popup
 * option menu and a popup user list. onCreate reads the place name and id, wires the listeners,
 * then loadTips requests page pageIndex of size pageSize. The state field records which overlay is
 * open, so back and the tap-catching view close it instead of leaving. deleteTip shows a blocking
 * dialog that dismissProgress closes. Results from tip detail screens update or remove entries in
 * the fragment.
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

import ixlanex.gmc.bus.tip.PlaceTipActionBus;
import ixlanex.gmc.bus.tip.PlaceTipBus;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class TipListTipOfPlaceActivity extends TrackedActivity {
	private View backButton;
	private TextView titleView, placeNameView;
	private View optionButton;

	TipListTipOfPlaceFragment listFragment;
	/* List data */
	List<TipDTO> tips;
	int pageIndex;
	int pageSize = 5;
	int totalCount;
	
	private ListUserFragment listUserFragment;
	private LinearLayout popupListLayout;
	private TextView popupTitleView;
	
	/* Popup menu */
	
	private FrameLayout popupMenuLayout;
	private PopupOptionFragment popupOptionFragment;
	
	private String placeName;
	private int placeId;
	View loadingView;
	PlaceTipBus tipLoadTask;
	/**
	 * Only 0, 3 and 4 are defined. state moves between them through the show and hide methods.
	 */
	private final int STATE_NONE = 0;

	private final int STATE_LIST_USER = 3;
	private final int STATE_POPUP_MENU = 4;
	
	private int state;
	
	
	/* Delete placetip */
	ProgressDialog progressDialog;
	private PlaceTipActionBus tipDeleteTask;
	/**
	 * A view that catches taps. It is visible only while an overlay is open, and its listener
	 * handles taps outside the overlay.
	 */
	private View detectClickView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tip_list_tip_of_place_activity);
		placeName = getIntent().getStringExtra("EXTRA_NAME_PLACE");
		// Defaults to 0 when EXTRA_ID_PLACE is missing, and that id is still sent to the server.
		placeId = getIntent().getIntExtra("EXTRA_ID_PLACE", 0);
		backButton = findViewById(R.id.v_button_back);
		titleView = (TextView) findViewById(R.id.tv_title_header);
		optionButton = findViewById(R.id.v_button_option);
		placeNameView = (TextView) findViewById(R.id.tv_place_name);
		loadingView = findViewById(R.id.v_loading);
		
		detectClickView = findViewById(R.id.v_detect_click);
		popupListLayout = (LinearLayout) findViewById(R.id.ll_popup_list_user);
		popupTitleView = (TextView) findViewById(R.id.tv_title_popup);
		
		/* Menu option */
		popupMenuLayout = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
		popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_popup_menu);
		/* Register Listener */

		backButton.setOnClickListener(new TipListBackListener(this));
		optionButton.setOnClickListener(new TipListEmptyClickListener(this));
		detectClickView.setOnClickListener(new TipListReloadListener(this));
		popupOptionFragment.setListener(new TipListPagingListener(this));
		
		placeNameView.setText(placeName);
		listFragment = (TipListTipOfPlaceFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_list_tip_of_place);
		// The fragment may be absent from the layout, in which case no paging or item listeners
		// are attached.
		if (listFragment != null) {
			listFragment.setAutoLoadListener(new TipListLoadMoreListener(this));
			listFragment.setActionListener(new TipListItemCallback(this));
		}
		
		pageIndex = 0;
		// The first page is requested before the overlays are hidden. The hide calls also put
		// state to STATE_NONE.
		loadTips();
		
		hidePopupList();
		hidePopupMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request 3 comes from openTipDetail. An action code of 4 removes the selected tip; any
		// other code, including the default 3 when the extra is missing, replaces the tip with the
		// returned EXTRA_TIP_INFO. Request 4 also removes the selected tip, and request 5 also
		// replaces it.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			int actionResultCode = data.getIntExtra("EXTRA_ACTION_RESULT_CODE", 3);
			if (actionResultCode == 4) {
				listFragment.refreshAdapter();
			} else {
				listFragment.updateTip(data);
			}
		}
		if (requestCode == 4 && resultCode == RESULT_OK) {
			listFragment.refreshAdapter();
		}
		if (requestCode == 5 && resultCode == RESULT_OK) {
			listFragment.updateTip(data);
		}
	}

	private void hidePopupList() {
		popupListLayout.setVisibility(View.GONE);
		detectClickView.setVisibility(View.GONE);
		state = STATE_NONE;
	}

	final void dismissProgress() {
		// Any exception is ignored, including a null progressDialog when no delete has been
		// started.
		try {
			progressDialog.dismiss();
		} catch (Exception e) {
			// the dialog may already be gone
		}
	}

	/* Load data from server */
	public final void loadTips() {
		// A new PlaceTipBus is made for each call. Callers set pageIndex before calling to choose
		// the page.
		tipLoadTask = new PlaceTipBus(this);
		tipLoadTask.setListener(new TipListLoadCallback(this));
		tipLoadTask.fetchPlaceTips(placeId, pageIndex, pageSize, UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}
	
	/*
	 * Popup menu
	 */
	
	/**
	 * Show popup menu
	 */
	public final void showPopupMenu(float rawX, int clickedY, final PlaceBasicDTO place, final int placePosition, boolean showTipOptionButton) {
		// The overlay and the catch view are shown before the fragment positions the menu at the
		// truncated rawX and clickedY.
		popupMenuLayout.setVisibility(View.VISIBLE);
		detectClickView.setVisibility(View.VISIBLE);
		state = STATE_POPUP_MENU;
		popupOptionFragment.showAt(popupMenuLayout, (int)rawX, clickedY, 6, place, placePosition, showTipOptionButton);
	}
	
	/**
	 * Show popup user list
	 */
	public final void showUserListPopup(int maxTipCountToShow) {
		// Resets the user-list fragment to its empty state and installs a FilteredUserLoader for
		// this place and maxTipCountToShow, then starts paging with size 10. state becomes
		// STATE_LIST_USER even if the fragment is missing.
		popupListLayout.setVisibility(View.VISIBLE);
		detectClickView.setVisibility(View.VISIBLE);
		((TextView) popupListLayout.findViewById(R.id.tv_title_popup)).setText(getResources().getString(R.string.str_tips));
		listUserFragment = (ListUserFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);
		if (listUserFragment != null) {
			listUserFragment.showEmptyState();
			listUserFragment.presenter = new FilteredUserLoader(listUserFragment, maxTipCountToShow, placeId, 6, true);
			listUserFragment.updatePaging(10, true);
		}
		state = STATE_LIST_USER;
	}
	/*
	 * Navigation
	 */
	public final void openUserDetail(UserBasicDTO user) {
		Intent intent = new Intent(TipListTipOfPlaceActivity.this, UserDetailActivity.class);
		intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, user.getID());
		startActivity(intent);
	}
	public final void openTipDetail(TipDTO tip) {
		Intent intent = new Intent(TipListTipOfPlaceActivity.this,
				TipDetailActivity.class);
		intent.putExtra("EXTRA_TIP_ID", tip.getID());
		intent.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", tip
				.getFriendWriteTotal());
		intent.putExtra("EXTRA_NAME_PLACE", placeName);
		// Request code 3 is matched in onActivityResult to update or remove the tip afterwards.
		startActivityForResult(intent, 3);
	}
	public final void hidePopupMenu() {
		popupMenuLayout.setVisibility(View.GONE);
		detectClickView.setVisibility(View.GONE);
		state = STATE_NONE;
	}
	/**
	 * Call service delete tip in list
	 */
	public final void deleteTip(int tipId) {
		// The bus is created once and reused. ProgressDialog.show with only the indeterminate flag
		// gives a spinner that back cannot cancel, so dismissProgress must close it.
		if (tipDeleteTask == null) tipDeleteTask = new PlaceTipActionBus(this);
		tipDeleteTask.setListener(new TipListDeleteCallback(this));
		progressDialog = ProgressDialog.show(TipListTipOfPlaceActivity.this,
				"", getResources().getString(R.string.str_deleting), true);
		tipDeleteTask.submitPlaceTipAction(tipId, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}
	/**
	 * 
	 * Function hide current popup base on state
	 */
	public final void hideCurrentPopup() {
		switch (state) {

		case STATE_LIST_USER:
			hidePopupList();
			break;
		case STATE_POPUP_MENU:
			hidePopupMenu();
			break;
		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		// With an overlay open, the first back closes it and the next back leaves the screen.
		if (state != STATE_NONE) {
			hideCurrentPopup();
		} else {
			 super.onBackPressed();
		}
	}

}
