/*
 * Shows a user's photos in a grid, opens an image slider when one is tapped, and brings the grid
 * in line with the slider's changes afterwards. onItemClick writes every photo into the intent as
 * numbered extras with a count and the tapped position, then starts the slider with request code
 * 23. onActivityResult, for code 23, reads that numbered list back. It drops local photos whose ID
 * no longer appears, copies like state, like totals and descriptions across by position, and shows
 * the no-data view when nothing comes back. The photos list is shared with the adapter, so it is
 * changed in place and the adapter is notified. onDestroy clears it and releases it.
 */
package ixlanex.gmc.ddau.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter.ServicePhotoAdapter;
import ixlanex.gmc.bus.request.ServicePhotoLoader;
import ixlanex.gmc.ddau.ImageSliderActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.PhotoUserDTOExtend;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * List user's photo
 */
public class UserListPhotoActivity extends TrackedActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleView;
	private View backButton;

	private GridView photoGrid;
	private RelativeLayout viewMoreButton;
	private ProgressBar viewMoreProgress;
	private TextView viewMoreText;
	View noDataView;

	ServicePhotoLoader photoLoader;
	ServicePhotoAdapter photoAdapter;
	UserProfileDTO user;

	/**
	 * This same list object is handed to the adapter in onCreate, so changes made to it in place
	 * show up in the grid after notifyDataSetChanged.
	 */
	List<ServicePhotoDTO> photos = new ArrayList<ServicePhotoDTO>();

	int pageSize = 18;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 23:
				// The list is rebuilt from the extras "photoUser0" to "photoUser(n-1)", where n
				// comes from numObject. This mirrors how onItemClick writes them.
				List<PhotoUserDTO> receiveList = new ArrayList<PhotoUserDTO>();
				int receiveNumObj = data.getExtras().getInt("numObject");
				for (int i = 0; i < receiveNumObj; i++) {
					PhotoUserDTO photo = (PhotoUserDTO) data.getSerializableExtra("photoUser" + i);
					receiveList.add(photo);
				}

				// Any local photo whose ID is missing from the returned list is removed. Stepping
				// i back after a removal re-checks the element that slid into slot i. Example:
				// local IDs [5,7,9] and returned [5,9]. At i=1, ID 7 is removed, i returns to 1,
				// and ID 9 is checked next.
				for (int i = 0; i < this.photos.size(); i++) {
					boolean check = false;
					for (int j = 0; j < receiveList.size(); j++) {
						if (this.photos.get(i).getPhotoID() == receiveList.get(j).getID()) {
							check = true;
							break;
						}
					}
					if (!check) {
						this.photos.remove(i);
						i--;
					}
				}

				// After filtering, local and returned photos are matched by position. Like state
				// and total likes are copied only when the returned photo has a like object and
				// its funny value differs. The description is always copied.
				for (int i = 0; i < receiveList.size(); i++) {
					if (receiveList.get(i).getUserLike() != null) {
						if (receiveList.get(i).getUserLike().getFunny() != this.photos.get(i).getUserLike().getFunny()) {
							this.photos.get(i).getUserLike().setFunny(receiveList.get(i).getUserLike().getFunny());
							this.photos.get(i).setTotalLike(receiveList.get(i).getTotalLike());
						}
					}
					this.photos.get(i).setDescription(receiveList.get(i).getDescription());
				}
				photoAdapter.notifyDataSetChanged();

				// An empty result shows the no-data view. It is never hidden again here.
				if (receiveNumObj == 0) {
					this.noDataView.setVisibility(View.VISIBLE);
				}

				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.v_button_back_user_listphoto:
				onBackPressed();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list_photo_activity);

		user = (UserProfileDTO) getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);

		this.titleView = (TextView) findViewById(R.id.tv_title_header_user_listphoto);
		this.backButton = findViewById(R.id.v_button_back_user_listphoto);
		this.noDataView = findViewById(R.id.v_no_data);

		this.photoGrid = (GridView) findViewById(R.id.gv_list_photo);

		this.viewMoreButton = (RelativeLayout) findViewById(R.id.bt_user_list_photo_view_more);
		this.viewMoreProgress = (ProgressBar) findViewById(R.id.pb_user_list_photo_view_more);
		this.viewMoreText = (TextView) findViewById(R.id.tv_user_list_photo_view_more);

		this.titleView.setText("Danh s\u00e1ch h\u00ecnh");

		this.backButton.setOnClickListener(this);
		this.viewMoreButton.setOnClickListener(this);

		this.photoAdapter = new ServicePhotoAdapter(photos, this);
		this.photoGrid.setAdapter(this.photoAdapter);

		this.photoGrid.setOnItemClickListener(this);
		// Scroll events on the grid are handled by PhotoScrollListener.
		this.photoGrid.setOnScrollListener(new PhotoScrollListener(this));
	}

	@Override
	protected void onDestroy() {
		// The grid reference is dropped, and the shared list is emptied and released before
		// super.onDestroy. System.gc only requests a collection.
		this.photoGrid = null;

		this.photos.clear();
		this.photos = null;

		System.gc();

		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Show photo detail
		Intent detailIntent = new Intent(this, ImageSliderActivity.class);

		// Every photo, not just the tapped one, goes into the intent as a PhotoUserDTOExtend,
		// numbered from 0. Fields that ServicePhotoDTO does not hold are filled with fixed values.
		for (int i = 0; i < this.photos.size(); i++) {
			PhotoUserDTOExtend photo = new PhotoUserDTOExtend(this.photos.get(i).getPhotoID(), this.photos.get(i)
					.getUserID(), "", this.photos.get(i).getCreateDate(), this.photos.get(i).getDescription(),
					this.photos.get(i).getAlbumID(), "", this.photos.get(i).getMyImageLink(), this.photos.get(i)
							.getMyImageLinkThumb(),
					this.photos.get(i).getUserLike(), this.photos.get(i).getUserBasicInfo(), false, true, this.photos
							.get(i).getTotalHelpful(), this.photos.get(i).getTotalLike(),
					this.photos.get(i).getTotalView(), -1, "", this.photos.get(i).getPlaceBasicInfo());
			detailIntent.putExtra("photoUser" + i, photo);
		}

		// onActivityResult reads the returned list back with the same count key and numbered
		// names.
		detailIntent.putExtra("numObject", photos.size());
		detailIntent.putExtra("index", position);
		detailIntent.putExtra("From", 6);

		int compId = UserAccountHelper.getInstance(getApplicationContext()).userId;
		// FromAccount is added only when the photos belong to the signed-in user; otherwise the
		// extra is left out.
		if (compId == this.user.getID()) {
			detailIntent.putExtra("FromAccount", true);
		}

		// Request code 23 is the case that onActivityResult handles to sync the grid after the
		// slider closes.
		this.startActivityForResult(detailIntent, 23);

	}
}
