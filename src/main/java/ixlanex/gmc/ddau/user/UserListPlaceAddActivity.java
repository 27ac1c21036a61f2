/*
 * Lists the places a user has submitted, page by page, in a pull-to-refresh list, for either a
 * profile passed in the intent or the signed-in account. loadPlaces fetches one page for the
 * current pageOffset and pageSize and sets the loading flag while the request runs. Refresh,
 * last-item and result handling go to listener objects built with this activity, which can reach
 * the package-level fields. A tap opens the published place or the pending submission. The owner
 * can long-press an unapproved entry to edit it, with the edit returning through onActivityResult,
 * or to delete it through deletePlaceUser.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import ixlanex.gmc.adapter3.PlaceListAdapter;
import ixlanex.gmc.bus.request.PlaceRequest;
import ixlanex.gmc.bus.request.PlaceUserLoader;
import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.shareinfo.PlaceAddActivity;
import ixlanex.gmc.ddau.place.useradd.PlaceUserAddDetailActivity;
import ixlanex.gmc.dto.PlaceUserDTOExtend;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class UserListPlaceAddActivity extends TrackedActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	View loadingView;
	PullToRefreshListView listView;
	PlaceListAdapter placeAdapter;
	View noDataView;

	private int pageSize = 10;
	/**
	 * Offset of the next page to request; loadPlaces sends it unchanged, so anything that advances
	 * or resets it must do so before calling.
	 */
	int pageOffset = 0;
	/**
	 * Starts true; disableLoadMore clears it.
	 */
	boolean hasMore = true;

	private View backButton;
	private TextView titleView;
	private View optionButton;
	private TextView userNameView;

	private ProgressBar footerProgress;

	private UserProfileDTO user;
	/**
	 * Set by loadPlaces while a page request runs and cleared by finishLoading.
	 */
	boolean loading = false;

	private PlaceUserLoader placeLoader;
	private PlaceRequest placeUserLoader;
	/**
	 * Adapter index of the entry being edited, set by openPlaceEditor; -1 until then.
	 */
	private int selectedPosition = -1;
	private PlaceUserDTOExtend selectedPlaceUser;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the editor launched by openPlaceEditor uses code 34. On success its EXTRA_DTO
		// replaces the entry at selectedPosition in place, without reloading the list.
		if (requestCode == 34 && resultCode == RESULT_OK) {
			selectedPlaceUser = (PlaceUserDTOExtend) data.getSerializableExtra("EXTRA_DTO");
			placeAdapter.replacePlace(selectedPosition, selectedPlaceUser);
		}
	}

	int pendingCount;

	/**
	 * Static package-level setter that clears hasMore for code outside this class.
	 */
	static void disableLoadMore(UserListPlaceAddActivity activity) {
		activity.hasMore = false;
	}

	static void finishLoading(UserListPlaceAddActivity activity) {
		activity.loading = false;
	}

	@Override
	public void onClick(View src) {
		switch (src.getId()) {
		case R.id.v_button_back:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list_place_add_activity);
		backButton = findViewById(R.id.v_button_back);
		titleView = (TextView) findViewById(R.id.tv_title_header);
		optionButton = findViewById(R.id.v_button_option);
		userNameView = (TextView) findViewById(R.id.tv_place_add_user_name);
		loadingView = findViewById(R.id.v_loading);
		listView = (PullToRefreshListView) findViewById(R.id.lv_place_add);
		noDataView = findViewById(R.id.v_no_data);

		// EXTRA_FROM defaults to 1. Only 2 takes the profile from the intent; any other value
		// shows the signed-in account.
		int intValue = getIntent().getIntExtra("EXTRA_FROM", 1);

		if (intValue == 2) {
			user = (UserProfileDTO) getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);
		} else {
			user = UserAccountHelper.getInstance(getApplicationContext()).profile;
		}
		titleView.setText(getResources().getString(R.string.str_places));
		optionButton.setVisibility(View.INVISIBLE);
		// user must be non-null here; its name and id are used again for paging and for the owner
		// check on long press.
		userNameView.setText(user.getName());
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(new PlaceListRefreshListener(this));

		listView.setOnLastItemVisibleListener(new PlaceListLastItemListener(this));
		listView.setOnItemClickListener(this);
		// The long-press listener goes on the inner list returned by getRefreshableView, while
		// taps go through the wrapper.
		listView.getRefreshableView().setOnItemLongClickListener(this);
		loadPlaces();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are shifted down by one before indexing the adapter, so list position 1 is
		// adapter item 0. An approve state other than 1 opens the submission by its own ID; state
		// 1 opens the published place by its place ID.
		if (placeAdapter.getApproveState(position - 1) != 1) {
			PlaceUserDTOExtend target = placeAdapter.getPlace(position - 1);
			Intent intent = new Intent(this, PlaceUserAddDetailActivity.class);
			intent.putExtra("EXTRA_PLACE_USER_ID", target.getID());
			startActivity(intent);
		} else {
			int targetPlaceCode = placeAdapter.getPlace(position - 1).getPlaceID();
			Intent intent = new Intent(this, PlaceDetailActivity.class);
			intent.putExtra("EXTRA_PLACE_ID", targetPlaceCode);
			startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the owner of the list gets options, meaning the shown profile's id must equal the
		// signed-in userId. Approved entries get only a toast.
		if (user.getID() == UserAccountHelper.getInstance(getApplicationContext()).userId) {
			if (placeAdapter.getApproveState(position - 1) != 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getResources().getString(R.string.str_options));
				// The listener receives the adapter index, already shifted by one; option 0 is
				// edit and 1 is delete, in optionLabels order.
				builder.setItems(optionLabels, new PlaceDeleteDialogListener(this, position - 1));
				builder.show();
			} else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_this_place_was_approved),
						Toast.LENGTH_SHORT).show();
			}
		}
		// Returning true consumes the long press even when nothing is shown, so it never also
		// counts as a tap.
		return true;
	}

	/**
	 * The loader is created once and reused, but its listener is replaced with a fresh
	 * PlaceUserResultCallback on every call.
	 */
	final void loadPlaces() {
		if (placeLoader == null) {
			placeLoader = new PlaceUserLoader(getApplicationContext());
		}
		loading = true;
		placeLoader.setListener(new PlaceUserResultCallback(this));
		placeLoader.loadPage(pageOffset, pageSize, user.getID(), AppManager.getInstance().getSecureKey());
	}

	/**
	 * Exceptions thrown while removing the footer progress view are discarded.
	 */
	protected final void removeFooter() {
		try {
			listView.getRefreshableView().removeFooterView(footerProgress);
		} catch (Exception e) {
		}
	}

	/**
	 * Records the index before launching, so onActivityResult knows which entry the edited DTO
	 * replaces; EXTRA_TYPE 2 with the current DTO hands the editor the existing entry.
	 */
	protected final void openPlaceEditor(int index) {
		selectedPosition = index;
		Intent intent = new Intent(this, PlaceAddActivity.class);
		intent.putExtra("EXTRA_TYPE", 2);
		PlaceUserDTOExtend extend = placeAdapter.getPlace(index);
		intent.putExtra("EXTRA_DTO", extend);
		startActivityForResult(intent, 34);
	}

	public final void showConfirmDialog(Activity activity, String title, String text, String cancelLabel,
			String okLabel, final int index) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The negative button, labelled cancelLabel, carries PlaceRemoveConfirmListener for the
		// given index, while the positive okLabel button gets DismissDialogListener.
		builder.setTitle(title).setMessage(text).setCancelable(true)
				.setNegativeButton(cancelLabel, new PlaceRemoveConfirmListener(this, index))
				.setPositiveButton(okLabel, new DismissDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Reuses one PlaceRequest but sets a new DeleteResultCallback bound to the index before each
	 * request, so the answer is tied to the entry it was sent for. The request carries that
	 * entry's submission ID and the app's secure key.
	 */
	protected final void deletePlaceUser(int index) {
		if (placeUserLoader == null) {
			placeUserLoader = new PlaceRequest(getApplicationContext());
		}
		placeUserLoader.setListener(new DeleteResultCallback(this, index));
		placeUserLoader.loadPlace(placeAdapter.getPlace(index).getID(), AppManager.getInstance().getSecureKey());
	}

	/**
	 * Built in a field initializer when the activity object is created, so the application context
	 * from AplicationDDAU must already exist. The order fixes the dialog indices: edit, then
	 * delete.
	 */
	private CharSequence[] optionLabels = {
			AplicationDDAU.getAppContext().getResources().getString(R.string.str_edit),
			AplicationDDAU.getAppContext().getResources().getString(R.string.str_delete) };
}
