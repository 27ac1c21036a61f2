/*
 * Screen with two tabbed photo grids for one place, one for user photos and one for the place's
 * own photos. onCreate binds the views, opens on the place tab, and attaches a
 * PhotoGridScrollListener to each grid once a place id is known. onClick keeps the two toggle
 * buttons and their frames in step, so exactly one tab is checked and its frame visible.
 */
package ixlanex.gmc.ddau.place;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ToggleButton;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;

public class PlaceDetailImageActivity extends TrackedActivity implements
		View.OnClickListener {
	// Controls
	private View backButton;
	private ToggleButton userTab;
	private ToggleButton placeTab;
	private FrameLayout userImageLayout;
	private FrameLayout placeImageLayout;
	private GridView userImageGrid;
	private GridView placeImageGrid;
	View userNoDataView;
	View placeNoDataView;
	View userLoadingView;
	View placeLoadingView;

	// Data
	int placeId;

	/**
	 * Each tab branch sets both toggles explicitly, because a ToggleButton flips its own checked
	 * state on click; tapping the tab that is already active would otherwise uncheck it.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_button_back:
			onBackPressed();
			break;
		case R.id.tb_list_image_user:
			userTab.setChecked(true);
			placeTab.setChecked(false);
			placeImageLayout.setVisibility(View.INVISIBLE);
			userImageLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.tb_list_image_place:
			placeTab.setChecked(true);
			userTab.setChecked(false);
			userImageLayout.setVisibility(View.INVISIBLE);
			placeImageLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_detail_image_activity);

		// Controls
		backButton = findViewById(R.id.v_button_back);
		userTab = (ToggleButton) findViewById(R.id.tb_list_image_user);
		placeTab = (ToggleButton) findViewById(R.id.tb_list_image_place);
		userImageLayout = (FrameLayout) findViewById(R.id.fl_image_user);
		placeImageLayout = (FrameLayout) findViewById(R.id.fl_image_place);
		userImageGrid = (GridView) findViewById(R.id.grid_image_user);
		placeImageGrid = (GridView) findViewById(R.id.grid_image_place);
		userNoDataView = findViewById(R.id.v_no_data_image_user);
		placeNoDataView = findViewById(R.id.v_no_data_image_place);
		userLoadingView = findViewById(R.id.v_loading_data_image_user);
		placeLoadingView = findViewById(R.id.v_loading_data_image_place);

		backButton.setOnClickListener(this);
		userTab.setOnClickListener(this);
		placeTab.setOnClickListener(this);

		// The initial state matches the place-tab branch of onClick.
		userTab.setChecked(false);
		placeTab.setChecked(true);
		userImageLayout.setVisibility(View.INVISIBLE);
		placeImageLayout.setVisibility(View.VISIBLE);

		// Data
		placeId = getIntent().getIntExtra("EXTRA_PLACE_ID", -1);
		// A missing EXTRA_PLACE_ID leaves placeId at -1, and then neither grid gets a scroll
		// listener.
		if (placeId != -1) {
			placeImageGrid.setOnScrollListener(new PhotoGridScrollListener(
					this, placeImageGrid, 2));
			userImageGrid.setOnScrollListener(new PhotoGridScrollListener(this,
					userImageGrid, 1));
		}
	}
}
